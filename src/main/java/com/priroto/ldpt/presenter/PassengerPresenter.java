/*
 * Loads, adds, deletes and updates passenger records through Retrofit, and every call carries the
 * token from BaseMvpActivity. Views are registered with the chaining set methods. Each request
 * shows the shared progress dialog and builds its parameters with PassengerService. When it ends
 * it closes the dialog and either passes the response body to a view or shows an error. List and
 * delete results go to the list view and add and update results go to the add view, so each view
 * must be set before the requests that report to it.
 */
package com.priroto.ldpt.presenter;

import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.contract.PassengerContract;
import com.priroto.ldpt.data.base.BaseModel;
import com.priroto.ldpt.data.model.passenger.AddPassengerModel;
import com.priroto.ldpt.data.model.passenger.PassengerModel;
import com.priroto.ldpt.http.api.ApiService;
import com.priroto.ldpt.http.net.RetrofitManager;
import com.priroto.ldpt.http.service.PassengerService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PassengerPresenter implements PassengerContract.Presenter{

    private final PassengerService passengerService=new PassengerService();
    /**
     * One Retrofit ApiService proxy per presenter; getPresenter makes a new presenter each time,
     * so each call to it creates its own proxy and its own view fields.
     */
    private final ApiService apiService = RetrofitManager.get().create(ApiService.class);

    //数据获取后的回调
    private PassengerContract.PassengerListView passengerListView;
    private PassengerContract.PassengerAddView passengerAddView;

    public static PassengerContract.Presenter getPresenter(){return new PassengerPresenter();}

    @Override
    public PassengerContract.Presenter setPassengerList(PassengerContract.PassengerListView passengerListView){
        this.passengerListView=passengerListView;
        return this;
    }

    @Override
    public PassengerContract.Presenter setPassengerAdd(PassengerContract.PassengerAddView passengerAddView){
        this.passengerAddView=passengerAddView;
        return this;
    }


    //获取乘客列表
    @Override
    public void PassengerList(){
        // The only caller-specific input is the token; PassengerListParas builds the rest of the
        // request.
        BaseMvpActivity.showProgressDialog();
        apiService.selectByUserId(BaseMvpActivity.getToken(), passengerService.PassengerListParas()).enqueue(new Callback<PassengerModel>() {
            @Override
            public void onResponse(Call<PassengerModel> call, Response<PassengerModel> response) {
                BaseMvpActivity.dismissDialog();
                if(response.isSuccessful()){
                    PassengerModel data = response.body();
                    // Receives the body as it is, which may be null for an empty 2xx reply such as
                    // a 204.
                    passengerListView.PassengerListResult(data);
                }else{
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }
            @Override
            public void onFailure(Call<PassengerModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }
    //添加乘客信息
    @Override
    public void PassengerAdd(String name,String phone,String certType,String certCode){
        BaseMvpActivity.showProgressDialog();
        apiService.addPassenger(BaseMvpActivity.getToken(), passengerService.PassengerAddParas(name,phone,certType,certCode)).enqueue(new Callback<AddPassengerModel>() {
            @Override
            public void onResponse(Call<AddPassengerModel> call, Response<AddPassengerModel> response) {
                BaseMvpActivity.dismissDialog();
                if(response.isSuccessful()){
                    AddPassengerModel data = response.body();
                    // The add view receives the reply only on a 2xx code; on any other code or a
                    // failed call, only the error is shown.
                    passengerAddView.PassengerAddResult(data);
                }else{
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }
            @Override
            public void onFailure(Call<AddPassengerModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }


    @Override
    public void PassengerDelete(String passengerId){
        BaseMvpActivity.showProgressDialog();
        // The result goes to passengerListView, not to a separate delete view, so setPassengerList
        // must have been called on this presenter even if the list was never requested.
        apiService.deletePassenger(BaseMvpActivity.getToken(), passengerService.PassnegerDeleteParas(passengerId)).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                BaseMvpActivity.dismissDialog();
                if(response.isSuccessful()){
                    BaseModel data = response.body();
                    passengerListView.PassengerDeleteResult(data);
                }else{
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }
            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void PassengerUpdate(String passengerId,String name,String phone,String certType,String certCode){
        BaseMvpActivity.showProgressDialog();
        apiService.updatePassenger(BaseMvpActivity.getToken(), passengerService.PassengerUpdateParas(passengerId, name,phone,certType,certCode)).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                BaseMvpActivity.dismissDialog();
                if(response.isSuccessful()){
                    BaseModel data = response.body();
                    // Update reports to passengerAddView, the same view that receives add results,
                    // so one screen can handle both; setPassengerAdd must be called first.
                    passengerAddView.PassengerUpdateResult(data);
                }else{
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }
            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }
}
