/*
 * Wraps three data sources for the merchant apply form as RxJava 1 Observables: the locally stored
 * address data, the apply-info submission and the ID card photo upload. Each Observable is built
 * with Observable.create, so nothing is read or sent until a subscriber arrives, and each new
 * subscription repeats the work. On success, RequestApi callback results become onNext followed by
 * onCompleted. On failure they become onError carrying a message string. CommonPresenter picks the
 * threads and decides which of those messages reach its view.
 */
package app.zalletix.presenter.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import app.zalletix.utils.AddressStore;
import app.zalletix.api.RequestApi;

import com.u1city.androidframe.common.image.BitmapUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpResponse;
import com.u1city.module.http.JsonObjectCallback;

import rx.Observable;
import rx.Subscriber;

public class CommonDataModel implements CommonContract.Model {


    @Override
    public Observable<String> loadAddressList() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Read synchronously inside call, so it runs on whatever thread subscribes;
                // CommonPresenter subscribes on Schedulers.io().
                String addressData = AddressStore.getAddressData();
                // StringUtils.isEmpty decides the empty case, and CommonPresenter ignores this
                // error's message, calling only onAddressLoadFailed.
                if(StringUtils.isEmpty(addressData))
                    subscriber.onError(new Throwable("地址库为空"));
                else {
                    subscriber.onNext(addressData);
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<HttpResponse> submitForm(Context context, View cardViews, final String name, final String sex, final String merchantId, final String idNumber, final String phoneNumber, final String email, final String province, final String city, final String county, final String provinceCode, final String cityCode, final String countryCode, final String bankAccount, final String bankName, final String address, final String account, final String identityCardStr, final double longitude, final double latiude, final String guideCode) {
        return Observable.create(new Observable.OnSubscribe<HttpResponse>() {
            @Override
            public void call(Subscriber<? super HttpResponse> subscriber) {
                // Every form field is passed in parameter order, followed by two fixed 0 arguments
                // and the callback; the outcome arrives only through the callback methods below.
                RequestApi.getInstance().submitApplyInfo(name, sex, merchantId, idNumber, phoneNumber, email,
                        province, city, county, provinceCode, cityCode, countryCode, bankAccount,
                        bankName, address, account, identityCardStr, longitude, latiude, guideCode, 0, 0, new HttpCallback(context) {
                            @Override
                            public void onSuccess(HttpResponse response) throws Exception {
                                subscriber.onNext(response);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFailure(HttpResponse response) {
                                // The server's own message becomes the error text, which
                                // CommonPresenter passes on to onSubmitFailure.
                                subscriber.onError(new Throwable(response.getMessage()));
                            }

                            @Override
                            public void onServerError(int errorNo) {
                                // errorNo is dropped, so every server error yields the same fixed
                                // message text.
                                subscriber.onError(new Throwable("服务器开小差了"));
                            }
                        });
            }
        });
    }

    @Override
    public Observable<JSONObject> uploadIdCardPhoto(Context context, Bitmap bitmap, String fileName) {
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(Subscriber<? super JSONObject> subscriber) {
                // The bitmap goes through BitmapUtils.compress with the argument 70 before upload,
                // and fileName is the name built in CommonPresenter.uploadIdCardPhoto.
                RequestApi.getInstance().uploadImage(BitmapUtils.compress(bitmap, 70), fileName, new JsonObjectCallback(context){
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        subscriber.onNext(jsonObject);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        // The VolleyError details are replaced by a fixed message;
                        // CommonPresenter's onUploadFailure takes no message anyway.
                        subscriber.onError(new Throwable("上传失败，请重试"));
                    }
                });
            }
        });
    }
}
