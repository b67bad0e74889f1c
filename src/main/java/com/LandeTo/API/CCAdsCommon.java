package com.LandeTo.API;

/**
 * The common type of the library's ad objects.
 */
public interface CCAdsCommon {
}
