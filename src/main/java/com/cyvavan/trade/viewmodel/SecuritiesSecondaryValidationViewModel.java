/*
 * Backs the securities second-verification popup. It fetches a contact record for display and
 * submits the verification code through the trade login helper. The contact request is an RxJava
 * subscription whose disposable is kept in a CompositeDisposable and cleared in onCleared, so a
 * pending request is disposed along with the view model. Verification results go to one success
 * field carrying the ClientAuthRsp and one failure field carrying text.
 */
package com.cyvavan.trade.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cyvavan.R;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.home.me.bean.ContactLocalBean;
import com.cyvavan.home.model.HelpCenterModel;
import com.cyvavan.trade.interfacecs.StockLoginCallBack;
import com.cyvavan.trade.model.BaseTradeViewModel;
import com.cyvavan.trade.model.TradeSocketManager;

import cyvavan.ayers_gateway.ClientAuthRsp;
import cyvavan.ayers_gateway.TradeRetCode;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 *@Package com.cyvavan.trade.viewmodel
 *@Depict  证券二次验证弹窗
 */

public class SecuritiesSecondaryValidationViewModel extends BaseTradeViewModel {
    /**
     * Holds the subscription of each contact request so all of them can be cancelled together in
     * onCleared.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public MutableLiveData<ContactLocalBean> mContactLocalBean = new MutableLiveData<>();
    public MutableLiveData<ClientAuthRsp> mSecuritiesSecondaryValidationSuccess = new MutableLiveData<>();
    public MutableLiveData<String> mSecuritiesSecondaryValidationFailure = new MutableLiveData<>();
    private HelpCenterModel mHelpCenterModel = new HelpCenterModel();



    public void getContactService(String contactId) {
        mHelpCenterModel.getContactService(contactId).subscribe(new Observer<BaseObjectBean<ContactLocalBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeping the disposable here is what lets onCleared cancel the request if the
                // view model is cleared before the response arrives.
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseObjectBean<ContactLocalBean> baseObjectBean) {
                // Only a code of 200 with non-null data is posted; any other response leaves
                // mContactLocalBean unchanged.
                if (baseObjectBean.getCode()==200&& baseObjectBean.getData()!=null){
                    mContactLocalBean.postValue(baseObjectBean.getData());

                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void loginSecuritiesSecondaryValidation(String code, String account,long userID){

        // The caller passes the code before the account, but the helper call takes the account
        // first, so the arguments are reordered here.
        TradeSocketManager.getInstance().getTradeLoginHelper().loginSecuritiesSecondaryValidation(account, code,userID, new StockLoginCallBack() {

            @Override
            public void onSuccess(ClientAuthRsp authRsp) {
                mSecuritiesSecondaryValidationSuccess.postValue(authRsp);
            }

            @Override
            public void onFail(TradeRetCode code) {
                // Failure text comes from the return code itself via getMsg, because this callback
                // receives no separate message string.
                mSecuritiesSecondaryValidationFailure.postValue(code.getMsg());
            }

            @Override
            public void onTimeOut() {
                mSecuritiesSecondaryValidationFailure.postValue(CyvavanApplication.getContext().getString(R.string.connection_time_out));
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every added subscription but leaves the container usable, whereas dispose
        // would also reject later additions.
        mCompositeDisposable.clear();
    }
}
