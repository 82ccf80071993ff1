/*
 * Splits the application form into a view, a model that does the work as Observables, and a
 * presenter between them. Three jobs are covered: loading the stored address library, sending the
 * form with the card views, and uploading ID card photos. Each job reports back through a matching
 * success or failure method on the view. The model methods need a Context, which the view's
 * getContext can supply.
 */
package app.zalletix.presenter.payment;

import android.content.Context;
import android.graphics.Bitmap;

import com.u1city.module.http.HttpResponse;

import org.json.JSONObject;

import rx.Observable;

/**
 * Contract of the application form (CommonPresenter, CommonDataModel): the address library, the
 * form's submission and the ID card photos' upload.
 */
public interface CommonContract {

    interface View {

        /**
         * The address library as a single string, as Model.loadAddressList emits it.
         */
        void showAddressData(String addressData);

        /**
         * Called instead of showAddressData, for example when loadAddressList errors because
         * nothing is stored.
         */
        void onAddressLoadFailed();

        void showLoading();

        void dismissLoading();

        /**
         * Receives the raw HttpResponse, so the view reads the result itself.
         */
        void onSubmitSuccess(HttpResponse response);

        void onSubmitFailure(String message);

        Context getContext();

        /** The form's card views, handed to the model with the submission. */
        android.view.View getCardView();

        /** The server's answer to the upload and the uploaded picture. */
        void onUploadSuccess(JSONObject jsonObject, Bitmap bitmap);

        void onUploadFailure();
    }

    interface Model {

        /** Emits the stored address library, or errors when it is empty. */
        Observable<String> loadAddressList();

        /**
         * Takes the form's fields in the same order as Presenter.submitForm, after the Context and
         * card views. Location travels as two plain doubles, longitude then latiude, and the
         * server's answer is emitted as an HttpResponse.
         */
        Observable<HttpResponse> submitForm(Context context, android.view.View cardViews, String name, String sex,
                                            String merchantId, String idNumber, String phoneNumber, String email,
                                            String province, String city, String county, String provinceCode,
                                            String cityCode, String countryCode, String bankAccount, String bankName,
                                            String address, String account, String identityCardStr,
                                            double longitude, double latiude, String guideCode);

        /**
         * fileName names the uploaded picture. The emitted JSONObject is the server's answer,
         * which onUploadSuccess passes on together with the bitmap.
         */
        Observable<JSONObject> uploadIdCardPhoto(Context context, Bitmap bitmap, String fileName);
    }

    interface Presenter {

        void loadAddress();

        /**
         * The same fields as Model.submitForm without the Context and card views, which the View's
         * getContext and getCardView can supply.
         */
        void submitForm(String name, String sex, String merchantId, String idNumber, String phoneNumber,
                        String email, String province, String city, String county, String provinceCode,
                        String cityCode, String countryCode, String bankAccount, String bankName, String address,
                        String account, String identityCardStr, double longitude, double latiude, String guideCode);

        /** sideIndex 1 = the front of the ID card, 0 = its back. */
        void uploadIdCardPhoto(Bitmap bitmap, int sideIndex);

        void onDestroy();
    }
}
