package com.huawei.cloud.tvsdk.mvp.contract;

import com.huawei.cloud.tvsdk.mvp.base.IBaseView;

/**
 * Description： MVP
 *
 */
public interface LoginContract {
    //presenter层的接口方法
    interface presenter {
        //获取短信验证码
        void doSendSms(String phoneNum);

        //执行短信登陆
        void doSmsLogin(String phoneNum, String code);

        //执行第三方登陆
        void doThirdLogin(String token);

        //开启验证码倒计时
        void startCountDownTimer();

        //取消验证码倒计时
        void cancelCountDownTimer();
    }

    //view层的接口方法
    interface view extends IBaseView {
        //获取短信验证码成功
        void doSendSmsSuccess(String msg);

        //获取短信验证码失败
        void doSendSmsFailed(String errMsg);

        //短信登陆登陆成功
        void doSmsLoginSuccess(String token);

        //短信登陆登陆失败
        void doSmsLoginFailed(String errMsg);

        //第三方登陆登陆成功
        void doThirdLoginSuccess();

        //第三方登陆登陆失败
        void doThirdLoginFailed(String errMsg);

        //第三方登陆，正在登陆中
        void doThirdLogging();

        //验证码 倒计时
        void onTick(long millisUntilFinished);

        //验证码倒计时 完成
        void onFinish();
    }
}
