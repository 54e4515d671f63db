/*
 * Declares the traveller contract: a Presenter that lists, adds, deletes and updates travellers, a
 * Service with one body-building method per request, and two views that each take two results.
 */
package com.priroto.ldpt.contract;

import com.priroto.ldpt.data.base.BaseModel;
import com.priroto.ldpt.data.model.passenger.AddPassengerModel;
import com.priroto.ldpt.data.model.passenger.PassengerModel;

import okhttp3.RequestBody;

/**
 * 出行人 契约类
 * 删除的结果回到列表页，修改的结果回到添加/修改页
 */
public class PassengerContract {

    //出行人列表、删除
    public interface PassengerListView {
        void PassengerListResult(PassengerModel po);
        void PassengerDeleteResult(BaseModel po);
    }

    //添加、修改出行人
    public interface PassengerAddView {
        void PassengerAddResult(AddPassengerModel model);
        void PassengerUpdateResult(BaseModel model);
    }

    /**
     * P层 契约类
     */
    public interface Presenter {
        Presenter setPassengerList(PassengerListView passengerListView);
        Presenter setPassengerAdd(PassengerAddView passengerAddView);

        void PassengerList();
        void PassengerAdd(String name, String phone, String certType, String certCode);
        /**
         * Only the id is needed to delete; the matching Service method is spelled
         * PassnegerDeleteParas, so call it by that name.
         */
        void PassengerDelete(String passengerId);
        /**
         * Update takes the four add fields in the same order, preceded by passengerId.
         */
        void PassengerUpdate(String passengerId, String name, String phone, String certType, String certCode);
    }

    /**
     * 请求参数 契约类
     */
    public interface Service {
        RequestBody PassengerListParas();
        RequestBody PassengerAddParas(String name, String phone, String certType, String certCode);
        RequestBody PassnegerDeleteParas(String passengerId);
        RequestBody PassengerUpdateParas(String passengerId, String name, String phone, String certType, String certCode);
    }
}
