/*
 * Drives the apply form screen. Each public method asks the CommonContract.Model for an
 * Observable, runs its work on Schedulers.io() and delivers the outcome to the CommonContract.View
 * on the Android main thread. The constructor receives the view and model, and the presenter keeps
 * them for its whole life. Form submission and photo upload show a loading indicator first, while
 * address loading shows none. Only submission forwards the error message to the view; the address
 * and upload paths report failure without it.
 */
package app.zalletix.presenter.payment;

import android.graphics.Bitmap;

import org.json.JSONObject;

import app.zalletix.core.AppSession;

import com.u1city.module.http.HttpResponse;

import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonPresenter implements CommonContract.Presenter {

    /**
     * Receives every result callback and also supplies the Context handed to each model call.
     */
    CommonContract.View view;
    /**
     * Source of every Observable used here; set once in the constructor.
     */
    CommonContract.Model model;
    /**
     * 默认正面照片
     */
    private static final int POSITIVE_SIDE = 1;
    /**
     * 默认反面照片
     */
    private static final int NEGATIVE_SIDE = 0;

    public CommonPresenter(CommonContract.View view, CommonContract.Model model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void loadAddress() {
        // subscribeOn moves the address read off the main thread, and observeOn brings the string
        // back so the view can update widgets.
        model.loadAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        view.showAddressData(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.onAddressLoadFailed();
                    }
                });
    }

    @Override
    public void submitForm(String name, String sex, String merchantId, String idNumber,
                           String phoneNumber, String email, String province, String city, String county,
                           String provinceCode, String cityCode, String countryCode, String bankAccount,
                           String bankName, String address, String account, String identityCardStr,
                           double longitude, double latiude, String guideCode) {
        // Shown before the request starts; both subscriber branches below call dismissLoading
        // before reporting the outcome.
        view.showLoading();
        model.submitForm(this.view.getContext(),this.view.getCardView(),name,sex,merchantId,idNumber,phoneNumber,email,province,city,county,provinceCode,cityCode,countryCode,bankAccount,bankName,address,account,identityCardStr,longitude,latiude,guideCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HttpResponse>() {
            @Override
            public void call(HttpResponse httpResponse) {
                view.dismissLoading();
                view.onSubmitSuccess(httpResponse);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.dismissLoading();
                // The message is either the server's response message or the fixed server-error
                // text from CommonDataModel.
                view.onSubmitFailure(throwable.getMessage());
            }
        });
    }

    @Override
    public void uploadIdCardPhoto(final Bitmap bitmap, int sideIndex) {
        // The name is mobile_timestamp_suffix, e.g. side 1 at 1500000000000 gives
        // "<mobile>_1500000000000_idCard_positivephoto.jpg". Any side other than 1 or 0 gets
        // "_idCard_photo.jpg". AppSession.currentUser must be set.
        final String fileName = sideIndex == POSITIVE_SIDE ? AppSession.currentUser.getMobile() + "_" + System.currentTimeMillis() + "_idCard_positivephoto.jpg" : (sideIndex == NEGATIVE_SIDE ?
                (AppSession.currentUser.getMobile() + "_" + System.currentTimeMillis() + "_idCard_negativephoto.jpg") :
                (AppSession.currentUser.getMobile() + "_" + System.currentTimeMillis() + "_idCard_photo.jpg"));
        view.showLoading();

        // The bitmap is captured by the closure so the success branch can hand it back together
        // with the server's JSON.
        model.uploadIdCardPhoto(this.view.getContext(), bitmap, fileName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<JSONObject>() {
            @Override
            public void call(JSONObject jsonObject) {
                view.onUploadSuccess(jsonObject,bitmap);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The Throwable is not inspected, so the view learns only that the upload failed.
                view.onUploadFailure();
            }
        });
    }

    @Override
    public void onDestroy() {

    }

}
