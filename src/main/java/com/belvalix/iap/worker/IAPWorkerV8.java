/*
 * Uses Google Play Billing to load one-time product details and to launch purchases. queryProducts
 * sends the configured consumable and non-consumable IDs to the billing client as INAPP products.
 * Each product it gets back is stored in the V8 products holder twice: as display info and as raw
 * ProductDetails. The delegate is then told on the UI thread. startPurchase looks up the stored
 * ProductDetails and launches the billing flow, so a purchase can only start after a successful
 * product query. isProductSyncing keeps product queries from overlapping.
 */
package com.belvalix.iap.worker;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.belvalix.iap.IAPConfig;
import com.belvalix.iap.IAPData;
import com.belvalix.iap.IAPErrorCode;
import com.belvalix.iap.IAPIDelegate;
import com.belvalix.iap.IAPLogger;
import com.belvalix.iap.IAPProductInfo;
import com.belvalix.iap.IAPProductType;
import com.belvalix.iap.product.IAPProductsV8;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * IAP工作器 - V8版本
 * 合并V5和V6的功能
 */
public class IAPWorkerV8 extends IAPWorker {
    /**
     * A null activity marks the disabled-config worker built by IAPWorkerCenter, so no products
     * holder is created.
     */
    protected IAPWorkerV8(Activity activity, IAPIDelegate delegate, IAPData data, IAPConfig config) {
        super(activity, delegate, data, config);

        if (activity == null) return;

        products = new IAPProductsV8(); // 使用现有的 V8 产品实现
        IAPLogger.log("IAPWorkerV8", "IAPWorkerV8", "V8版本初始化 - 合并V5和V6功能");
    }

    /**
     * The cast holds whenever the constructor ran with a non-null activity, because only then is
     * products set to an IAPProductsV8.
     */
    private IAPProductsV8 getProductsV8() {
        return (IAPProductsV8)products;
    }

    /**
     * 返回当前V8版本号
     */
    @Override
    public String getVersion() { return "V8"; }

    @Override
    public void queryProducts() {
        // A second call while a query is in flight returns at once. The flag is cleared at the end
        // of the callback in every branch, so a failed or empty query can be retried.
        if (isProductSyncing) {
            IAPLogger.log("IAPWorkerV8", "queryProducts", "重复的商品请求，忽略");
            return;
        }

        IAPLogger.log("IAPWorkerV8", "queryProducts", "开始查询商品.");

        // Both consumable and non-consumable IDs go into one request, and each is sent as
        // ProductType.INAPP below.
        List<String> productIds = config.getProductIds(new IAPProductType[]{IAPProductType.Consumable, IAPProductType.Non_Consumable});
        IAPLogger.log("IAPWorkerV8", "queryProducts", "配置中的商品ID列表: " + productIds);
        
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String productId : productIds){
            IAPLogger.log("IAPWorkerV8", "queryProducts", "添加商品到查询列表: " + productId);
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build());
        }

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        // Set just before the async call and reset only inside its callback.
        isProductSyncing = true;
        billingClient.queryProductDetailsAsync(queryProductDetailsParams,
                (billingResult, queryProductDetailsResult) -> {
                    if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // An OK response with an empty list is handled like a failure: the
                        // delegate gets no callback and isProductSyncFinished is left unchanged.
                        if (queryProductDetailsResult != null && queryProductDetailsResult.getProductDetailsList().size() > 0) {
                            for(ProductDetails productDetails : queryProductDetailsResult.getProductDetailsList()){
                                // The price stays "Error" when getOneTimePurchaseOfferDetails
                                // returns null for a product.
                                String formattedPrice = "Error";
                                if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                                    formattedPrice = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                }
                                IAPLogger.log("IAPWorkerV8", "queryProducts", "查询到商品: " + productDetails.getTitle() + ": " + formattedPrice);
                                //添加到商品列表
                                String id = productDetails.getProductId();
                                String title = productDetails.getTitle();
                                String description = productDetails.getDescription();
                                // The IAPProductInfo serves callers that show product info, while
                                // the ProductDetails is what startPurchase needs to build billing
                                // params.
                                products.addProductInfo(new IAPProductInfo(id, title, description, formattedPrice));
                                getProductsV8().addProductDetails(productDetails);
                            }
                            // The billing callback may run off the main thread, so the delegate is
                            // reached through runOnUiThread. isProductSyncFinished may become true
                            // before that posted callback runs.
                            activity.runOnUiThread(delegate::onProductInfoSyncFinished);
                            isProductSyncFinished = true;
                        }else{
                            IAPLogger.log("IAPWorkerV8", "queryProducts", "未查询到任何商品。");
                        }

                    }else {
                        IAPLogger.log("IAPWorkerV8", "queryProducts", "查询商品失败: " + billingResult);
                    }
                    isProductSyncing = false;
                });
    }

    @Override
    public void startPurchase(String productId) {
        IAPLogger.log("IAPWorkerV8", "startPurchase", "开始购买流程，产品ID: " + productId);
        
        // When the pre-check fails, this method returns without calling the delegate itself.
        if(!preCheckPurchasingProduct(productId)) {
            IAPLogger.log("IAPWorkerV8", "startPurchase", "预检查失败，退出购买");
            return;
        }

        isPurchasing = true;
        IAPLogger.log("IAPWorkerV8", "startPurchase", "开始购买");
        
        // Details exist only for IDs returned by a successful queryProducts; a missing entry is
        // reported as ProductNotExist on the UI thread.
        ProductDetails productDetails = getProductsV8().getProductDetails(productId);
        if (productDetails == null) {
            IAPLogger.log("IAPWorkerV8", "startPurchase", "未找到商品详情: " + productId);
            IAPLogger.log("IAPWorkerV8", "startPurchase", "可能的原因：1. 商品查询未完成 2. 商品查询失败 3. 商品ID不存在");
            activity.runOnUiThread(() -> delegate.onProductPurchaseFail(productId, IAPErrorCode.ProductNotExist.getErrorCode(), "未找到商品详情"));
            return;
        }
        
        // Each billing flow carries exactly one product.
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                Collections.singletonList(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .build()
                );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();
        // launchBillingFlow only reports whether the purchase screen could be shown; the purchase
        // outcome is delivered later through the billing client's purchases listener, not here.
        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);

        // A non-OK launch result is passed to the delegate as FlowStartError, together with the
        // billing debug message.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            IAPLogger.log("IAPWorkerV8", "startPurchase", "购买失败: " + billingResult);
            activity.runOnUiThread(() -> delegate.onProductPurchaseFail(productId, IAPErrorCode.FlowStartError.getErrorCode(), billingResult.getDebugMessage()));
        }
    }
}
