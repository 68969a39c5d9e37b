package com.agile.frame.mvp.base;

import com.agile.frame.integration.IRepositoryManager;
import com.agile.frame.mvp.IModel;

/**
 * Base model: keeps the repository manager that hands out the Retrofit services.
 */
public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
