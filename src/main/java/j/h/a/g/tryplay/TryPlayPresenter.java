/*
 * Try-play presenter contract: load the offer, upload a log entry, and submit a goods/SKU order.
 */
package j.h.a.g.tryplay;

import app.mvp.base.Presenter;

public interface TryPlayPresenter extends Presenter<TryPlayView> {
    void loadExperience();

    void saveInfo(String type, String content);

    void submitOrder(String goodsId, String skuId);
}
