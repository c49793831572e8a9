package com.alibaba.crash.core;

/**
 * 崩溃模块的配置项（键如 Configuration.enableFinalizeFake）
 */
public class Config extends ConfigStore<ConfigStore.Entry> {
}
