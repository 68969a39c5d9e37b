/*
 * Declares an empty service interface that defines no endpoints.
 */
package com.pelvivel.shengka.video.module.business;

public interface OSSAuthService {
}
