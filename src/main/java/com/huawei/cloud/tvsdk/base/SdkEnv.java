/*
 * Constant uses this to pick the production, SIT or test base URL.
 */
package com.huawei.cloud.tvsdk.base;

/**
 * sdk所处于的环境
 */
public enum SdkEnv {
    ENV_PRO,
    ENV_TEST,
    ENV_SIT;
}
