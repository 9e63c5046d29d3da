/*
 * Builds and starts the Google Play billing worker from a JSON config. The constructor prepares
 * the persisted data and a default config but creates no worker, so initIAPConfig must run before
 * getWorker returns anything but null. When the parsed config is disabled, a V8 worker with
 * all-null arguments is stored. Otherwise initWorker creates a V8 worker sharing this activity,
 * delegate, data and config, and connects it to Google Play. The connection callback then queries
 * purchases, optionally purchase history, then products, and marks the worker ready.
 */
package com.belvalix.iap.worker;

import android.app.Activity;

import com.belvalix.iap.IAPConfig;
import com.belvalix.iap.IAPData;
import com.belvalix.iap.IAPIDelegate;
import com.belvalix.iap.IAPLogger;

/**
 * IAP工作中心 - V8版本
 */
public class IAPWorkerCenter {
    private final Activity activity;
    private final IAPIDelegate delegate;
    private final IAPData data;
    /**
     * Replaced by initIAPConfig; until then isNotEnable reads the default-constructed config.
     */
    private IAPConfig config;
    /**
     * Stays null until initIAPConfig runs, so callers of getWorker must allow for null.
     */
    private IAPWorker worker;

    public IAPWorkerCenter(Activity activity, IAPIDelegate delegate) {
        data = new IAPData(activity);
        this.activity = activity;
        this.delegate = delegate;
        this.config = new IAPConfig();
    }

    // 只使用V8版本
    private void initWorker(Activity activity, IAPIDelegate delegate) {
        IAPLogger.log("IAPWorkerCenter", "initWorker", "开始初始化Worker");
        IAPLogger.log("IAPWorkerCenter", "initWorker", "Activity: " + (activity != null ? "非空" : "空"));
        IAPLogger.log("IAPWorkerCenter", "initWorker", "Delegate: " + (delegate != null ? "非空" : "空"));
        
        data.getLastIAPVersion();
        IAPLogger.log("IAPWorkerCenter", "initWorker", "初始化Worker，版本：V8");
        // The worker gets the config instance that initIAPConfig just assigned, so the
        // isConsumeAsNonConsume check in the callback reads the same settings.
        worker = new IAPWorkerV8(activity, delegate, data, config);
        
        IAPLogger.log("IAPWorkerCenter", "initWorker", "Worker创建完成: " + (worker != null ? "非空" : "空"));
        
        worker.connectToGooglePlay(() -> {
            IAPLogger.log("IAPWorkerCenter", "initWorker", "Google Play连接回调");
            IAPLogger.log("IAPWorkerCenter", "initWorker", "支持版本: " + worker.getSupportVersion() + ", 当前版本: " + worker.getVersion());
            
            IAPLogger.log("IAPWorkerCenter", "initWorker", "V8版本兼容所有版本，开始初始化流程");
            
            // Ready is set once these queries have been started, not when their results arrive,
            // because queryProducts returns before its product details come back.
            worker.queryPurchase();
            if (config.isConsumeAsNonConsume()) {
                worker.queryHistoryPurchase();
            }
            worker.queryProducts();
            worker.setReady(true);
            
            IAPLogger.log("IAPWorkerCenter", "initWorker", "Worker初始化完成，设置为就绪状态");
        });
    }

    public IAPWorker getWorker() {
        IAPLogger.log("IAPWorkerCenter", "getWorker", "返回Worker: " + (worker != null ? "非空" : "空"));
        return worker;
    }

    public void initIAPConfig(String configJson) {
        IAPLogger.log("IAPWorkerCenter", "initIAPConfig", "开始初始化IAP配置");
        IAPLogger.log("IAPWorkerCenter", "initIAPConfig", "配置JSON: " + configJson);
        
        config = new IAPConfig(configJson);
        IAPLogger.log("IAPWorkerCenter", "initIAPConfig", "配置解析完成，enable: " + !config.isNotEnable());

        if (config.isNotEnable()) {
            IAPLogger.log("IAPWorkerCenter", "IAPWorkerCenter", "不启用购买流程，不做任何初始化.");
            // A disabled config still leaves a non-null worker; with a null activity the V8
            // constructor returns right after the super call and assigns no products holder.
            worker = new IAPWorkerV8(null, null, null, null);
            return;
        }

        IAPLogger.log("IAPWorkerCenter", "initIAPConfig", "开始初始化Worker");
        initWorker(activity, delegate);
    }

    public boolean isNotEnable() {
        return config.isNotEnable();
    }
}
