/*
 * Callbacks the FenvaLin presenter invokes on the main thread: server text, string resources,
 * goods SKUs, and logout after sign-out.
 */
package app.fenvalin;

import com.elvevan.telribex.bean.response.FenvaLinRespBean;

import app.mvp.base.View2;

import java.util.List;

public interface FenvaLinView extends View2<FenvaLinPresenter> {
    void showMessage(String message);

    void showGoodsSkus(List<FenvaLinRespBean.DataBean.GoodsSkuListBean> list);

    void showErrorRes(int textRes);

    void logout();
}
