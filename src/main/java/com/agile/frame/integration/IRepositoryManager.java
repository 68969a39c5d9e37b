package com.agile.frame.integration;

/**
 * Hands out the Retrofit service implementations.
 */
public interface IRepositoryManager {

    /**
     * Returns the implementation of a Retrofit service interface; one instance per interface.
     */
    <T> T obtainRetrofitService(Class<T> service);
}
