package app.di.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.elvevan.telribex.bean.privacy.AccountInfoBean;
import com.elvevan.telribex.bean.privacy.CommonBean;
import com.elvevan.telribex.bean.privacy.SmsBean;
import com.google.gson.Gson;
import com.telribex.client.api.TelriBexClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Carries out on this phone what the cloud phone asks through its extend messages (dial, sms,
 * phonebook, sim, account info) with this phone's own SIM cards, and sends the answers back to
 * the cloud phone as extend messages.
 */
@SuppressLint("MissingPermission")
public class PrivacyPhoneUtils {
    public static final String TAG = "PrivacyPhoneUtils";
    public static volatile PrivacyPhoneUtils instance;

    public static PrivacyPhoneUtils getInstance() {
        if (instance == null) {
            synchronized (PrivacyPhoneUtils.class) {
                if (instance == null) {
                    instance = new PrivacyPhoneUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Calls number from the SIM in slot (0 = sim1, 1 = sim2); without a matching phone account the
     * system picks the SIM.
     */
    public void dial(Context context, String number, int slot) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            List<PhoneAccountHandle> accounts = telecomManager.getCallCapablePhoneAccounts();
            if (accounts != null && slot < accounts.size()) {
                intent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, accounts.get(slot));
            }
            context.startActivity(intent);
        } catch (SecurityException e) {
            Log.e(TAG, "dial: " + e.getMessage());
        }
    }

    /**
     * Sends each message of the request from the SIM in its slot.
     */
    public void sendSms(Context context, SmsBean smsBean) {
        if (smsBean == null || smsBean.getParamsJson() == null) {
            return;
        }
        for (SmsBean.ParamsJsonBean params : smsBean.getParamsJson()) {
            try {
                SmsManager smsManager = SmsManager.getDefault();
                SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                SubscriptionInfo info = subscriptionManager == null ? null
                        : subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(params.getSimSlotIndex());
                if (info != null) {
                    smsManager = SmsManager.getSmsManagerForSubscriptionId(info.getSubscriptionId());
                }
                smsManager.sendMultipartTextMessage(params.getCalledNumber(), null,
                        smsManager.divideMessage(params.getSmsContent()), null, null);
            } catch (SecurityException e) {
                Log.e(TAG, "sendSms: " + e.getMessage());
            }
        }
    }

    /**
     * Sends this phone's contacts (name, number) to the cloud phone.
     */
    public void queryPhonebook(Context context) {
        JSONArray contacts = new JSONArray();
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                JSONObject contact = new JSONObject();
                contact.put("name", cursor.getString(0));
                contact.put("number", cursor.getString(1));
                contacts.put(contact);
            }
        } catch (SecurityException | JSONException e) {
            Log.e(TAG, "queryPhonebook: " + e.getMessage());
        }
        CommonBean bean = new CommonBean();
        bean.setFuncName("phonebook");
        bean.setParamsJson(contacts.toString());
        TelriBexClient.sendExtMessageToCloud(new Gson().toJson(bean));
    }

    /**
     * The active SIM cards: {"funcName":"sim","resultJson":[{simSlot, carrierName, number}]}.
     */
    public JSONObject getSimInfo(Context context) {
        JSONObject result = new JSONObject();
        JSONArray sims = new JSONArray();
        try {
            result.put("funcName", "sim");
            SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            List<SubscriptionInfo> infos = subscriptionManager == null ? null : subscriptionManager.getActiveSubscriptionInfoList();
            if (infos != null) {
                for (SubscriptionInfo info : infos) {
                    JSONObject sim = new JSONObject();
                    sim.put("simSlot", String.valueOf(info.getSimSlotIndex()));
                    sim.put("carrierName", String.valueOf(info.getCarrierName()));
                    sim.put("number", info.getNumber());
                    sims.put(sim);
                }
            }
            result.put("resultJson", sims);
        } catch (SecurityException | JSONException e) {
            Log.e(TAG, "getSimInfo: " + e.getMessage());
        }
        return result;
    }

    /**
     * Sends the account's SIM slot and phone number to the cloud phone.
     */
    public void queryAccountInfo(Context context) {
        AccountInfoBean.ResultJsonBean resultJson = new AccountInfoBean.ResultJsonBean();
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            resultJson.setAccountPhoneNumber(telephonyManager.getLine1Number());
            resultJson.setSimSlot("0");
        } catch (SecurityException e) {
            Log.e(TAG, "queryAccountInfo: " + e.getMessage());
        }
        AccountInfoBean bean = new AccountInfoBean();
        bean.setFuncName("query_telribex_account_info");
        bean.setResultJson(resultJson);
        TelriBexClient.sendExtMessageToCloud(bean.toString());
    }
}
