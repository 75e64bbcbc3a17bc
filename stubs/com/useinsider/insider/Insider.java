// Stand-in for the Insider SDK's entry point (com.useinsider.insider.Insider), which is not served
// here. It keeps the SDK's package and names and holds only the members the app calls; events go
// nowhere and data requests answer with empty results; the message centre answers with the
// messages held in messageCenterMessages (none unless a test, a run or a handed push puts some there).
// A handed push is also shown as a notification; the user's tap on it (its content intent) hands the
// callback the app registered the push's data, as the SDK does when its notification is opened.
package com.useinsider.insider;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.huawei.hms.push.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

public enum Insider {
    Instance;

    private final InsiderUser currentUser = new InsiderUser();

    /** The message centre's inbox, as the SDK hands it to the app: one JSON object a message. */
    public JSONArray messageCenterMessages = new JSONArray();

    private static final String ACTION_OPEN = "com.useinsider.insider.NOTIFICATION_OPEN";

    private InsiderCallback callback;

    // The context whose receiver hears the taps on the shown notifications.
    private Context openReceiverContext;

    public void init(Application application, String partnerName) {
    }

    public void registerInsiderCallback(InsiderCallback callback) {
        this.callback = callback;
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }

    public InsiderEvent tagEvent(String name) {
        return new InsiderEvent(name);
    }

    public InsiderProduct createNewProduct(String productID, String name, String[] taxonomy, String imageURL, double unitPrice, String currency) {
        return new InsiderProduct(productID, name, taxonomy, imageURL, unitPrice, currency);
    }

    public void visitHomePage() {
    }

    public void visitProductDetailPage(InsiderProduct product) {
    }

    public void visitCartPage(InsiderProduct[] products) {
    }

    public void itemAddedToCart(InsiderProduct product) {
    }

    public void itemRemovedFromCart(String productID) {
    }

    public void cartCleared() {
    }

    public void itemPurchased(String saleID, InsiderProduct product) {
    }

    public void itemAddedToWishlist(InsiderProduct product) {
    }

    public void signUpConfirmation() {
    }

    public void putException(Exception e) {
    }

    /** A push the SDK is handed lands in the message centre's inbox, as one message. */
    public void handleHMSNotification(Context context, RemoteMessage message) {
        java.util.Map<String, String> data = message.getDataOfMap();
        JSONObject links = new JSONObject();
        try {
            links.put("deeplink", data.get("deeplink"));
            messageCenterMessages.put(new JSONObject()
                    .put("camp_id", data.get("camp_id"))
                    .put("title", data.get("title"))
                    .put("message", data.get("message"))
                    .put("deep_links", links));
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        showNotification(context.getApplicationContext(), data);
    }

    /** Shows the push; its tap hands the registered callback {"data": the push's data}, a NOTIFICATION_OPEN. */
    private void showNotification(Context context, java.util.Map<String, String> data) {
        if (openReceiverContext != context) {
            openReceiverContext = context;
            ContextCompat.registerReceiver(context, new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if (callback == null) return;
                    try {
                        JSONObject opened = new JSONObject().put("data", new JSONObject(intent.getStringExtra("data")));
                        callback.doAction(opened, InsiderCallbackType.NOTIFICATION_OPEN);
                    } catch (org.json.JSONException e) {
                        throw new IllegalArgumentException(e);
                    }
                }
            }, new IntentFilter(ACTION_OPEN), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("insider", "Campaigns", NotificationManager.IMPORTANCE_DEFAULT));
        int id = messageCenterMessages.length();
        Intent open = new Intent(ACTION_OPEN).setPackage(context.getPackageName()).putExtra("data", new JSONObject(data).toString());
        PendingIntent tap = PendingIntent.getBroadcast(context, id, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        manager.notify(id, new Notification.Builder(context, "insider").setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(data.get("title")).setContentText(data.get("message")).setContentIntent(tap).setAutoCancel(true).build());
    }

    public void getMessageCenterData(int limit, Date startDate, Date endDate, MessageCenterData callback) {
        callback.loadMessageCenterData(messageCenterMessages);
    }

    public void getZalreTro(int recommendationID, String locale, String currency, RecommendationEngine.ZalreTro callback) {
        callback.loadRecommendationData(new JSONObject());
    }

    public void getZalreTroWithProduct(InsiderProduct product, int recommendationID, String locale, RecommendationEngine.ZalreTro callback) {
        callback.loadRecommendationData(new JSONObject());
    }

    public void clickZalreTroProduct(int recommendationID, InsiderProduct product) {
    }
}
