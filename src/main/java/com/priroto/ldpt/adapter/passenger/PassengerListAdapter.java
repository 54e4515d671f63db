package com.priroto.ldpt.adapter.passenger;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroto.ldpt.R;
import com.priroto.ldpt.data.model.passenger.PassengerModel;
import com.priroto.ldpt.util.IDTypeUtil;
import com.priroto.ldpt.util.MyColor;

import java.util.ArrayList;
import java.util.List;

/**
 * 出行人列表的行：姓名、证件、手机号，右侧"编辑"。
 * 出行人管理(fromTicket=false)：点行打开编辑(OnItemClickListener，type 1)，删除走侧滑菜单。
 * 购票选乘客(fromTicket=true)：行前显示勾选框，点行或勾选框选中/取消；
 * 已经按另一种票型(全票/半票)选过的乘客在姓名后标出。
 * 行的布局在代码里生成。
 */
public class PassengerListAdapter extends RecyclerView.Adapter<PassengerListAdapter.MyViewHolder> {

    /**
     * 点击行
     */
    public static final int TYPE_ITEM = 1;

    private final Activity mAct;
    private List<PassengerModel> mList;
    /**
     * 选中的位置
     */
    private final List<Integer> selectList = new ArrayList<>();
    /**
     * 购票页已经选好的乘客
     */
    private ArrayList<PassengerModel> mPasList;
    /**
     * 本次选择的票型："1" 全票，"0" 半票
     */
    private String passenger_type;
    private boolean fromTicket;
    private PassengerListCallBack callBack;
    private OnItemClickListener onItemClickListener;

    public PassengerListAdapter(Activity mAct, List<PassengerModel> mList) {
        this.mAct = mAct;
        this.mList = mList;
    }

    /**
     * 不通知刷新，由调用方 notify
     */
    public void setData(List<PassengerModel> mList) {
        this.mList = mList;
    }

    public void setList(ArrayList<PassengerModel> mPasList) {
        this.mPasList = mPasList;
    }

    public void setPassenger_type(String passenger_type) {
        this.passenger_type = passenger_type;
    }

    public void setFromTicket(boolean fromTicket) {
        this.fromTicket = fromTicket;
    }

    /**
     * 单选(实名制)
     */
    public void setSelect(int select) {
        selectList.clear();
        selectList.add(select);
    }

    /**
     * 多选
     */
    public void setSelect(List<Integer> list) {
        selectList.clear();
        selectList.addAll(list);
    }

    public void setCallBack(PassengerListCallBack callBack) {
        this.callBack = callBack;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 位置超出列表时返回 null
     */
    public PassengerModel getItem(int position) {
        if (mList == null || position < 0 || position >= mList.size()) {
            return null;
        }
        return mList.get(position);
    }

    /**
     * 删除一行并刷新
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mList.size() - position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 行布局：[勾选框] 姓名 (已选票型)        编辑
     *                证件类型 证件号
     *                手机号
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = mAct.getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);

        LinearLayout root = new LinearLayout(mAct);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        root.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView check = new ImageView(mAct);
        LinearLayout.LayoutParams checkParams = new LinearLayout.LayoutParams((int) (22 * density), (int) (22 * density));
        checkParams.rightMargin = padding;
        root.addView(check, checkParams);

        LinearLayout info = new LinearLayout(mAct);
        info.setOrientation(LinearLayout.VERTICAL);
        root.addView(info, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout nameRow = new LinearLayout(mAct);
        nameRow.setOrientation(LinearLayout.HORIZONTAL);
        nameRow.setGravity(Gravity.CENTER_VERTICAL);
        info.addView(nameRow);
        TextView name = newText(16, MyColor.getCOLOR_FF333333(mAct));
        nameRow.addView(name);
        TextView ticketType = newText(12, MyColor.getCOLOR_FF5B10(mAct));
        ticketType.setPadding((int) (8 * density), 0, 0, 0);
        nameRow.addView(ticketType);

        TextView cert = newText(14, MyColor.getCOLOR_FF666666(mAct));
        cert.setPadding(0, (int) (6 * density), 0, 0);
        info.addView(cert);

        TextView phone = newText(14, MyColor.getCOLOR_FF666666(mAct));
        phone.setPadding(0, (int) (4 * density), 0, 0);
        info.addView(phone);

        TextView edit = newText(14, MyColor.getCOLOR_33C9DC(mAct));
        edit.setText("编辑");
        edit.setPadding(padding, padding / 2, 0, padding / 2);
        edit.setClickable(true);
        root.addView(edit);

        MyViewHolder holder = new MyViewHolder(root);
        holder.iv_check = check;
        holder.tv_name = name;
        holder.tv_ticket_type = ticketType;
        holder.tv_cert = cert;
        holder.tv_phone = phone;
        holder.tv_edit = edit;
        return holder;
    }

    private TextView newText(int sp, int color) {
        TextView textView = new TextView(mAct);
        textView.setTextSize(sp);
        textView.setTextColor(color);
        return textView;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final PassengerModel po = mList.get(position);
        holder.tv_name.setText(po.getName());
        holder.tv_cert.setText(IDTypeUtil.getIDTypeName(po.getCertType()) + "  " + po.getDesCertCode());
        holder.tv_phone.setText(po.getPhone());

        if (fromTicket) {
            holder.iv_check.setVisibility(View.VISIBLE);
            holder.iv_check.setImageResource(selectList.contains(position) ? R.mipmap.icon_check : R.mipmap.icon_uncheck);
            holder.tv_ticket_type.setText(getChosenType(po));
        } else {
            holder.iv_check.setVisibility(View.GONE);
            holder.tv_ticket_type.setText("");
        }

        // 位置在点击时取，删除行之后仍然正确
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onItemClick(mList.get(pos), TYPE_ITEM, pos);
            }
        });
        holder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || callBack == null) {
                    return;
                }
                callBack.selectItem(pos);
            }
        });
        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || callBack == null) {
                    return;
                }
                callBack.detail(mList, pos);
            }
        });
    }

    /**
     * 购票页已按另一种票型选了这位乘客时，返回"已选全票"/"已选半票"，否则返回 ""
     */
    private String getChosenType(PassengerModel po) {
        if (mPasList == null || passenger_type == null) {
            return "";
        }
        int index = mPasList.indexOf(po);
        if (index == -1) {
            return "";
        }
        String allOrHalf = mPasList.get(index).getAllOrHalf();
        if (passenger_type.equals(allOrHalf)) {
            return "";
        }
        if ("1".equals(allOrHalf)) {
            return "已选全票";
        } else if ("0".equals(allOrHalf)) {
            return "已选半票";
        }
        return "";
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView iv_check;
        TextView tv_name;
        TextView tv_ticket_type;
        TextView tv_cert;
        TextView tv_phone;
        TextView tv_edit;

        MyViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }

    /**
     * 行点击：type 1 为点击行
     */
    public interface OnItemClickListener {
        void onItemClick(PassengerModel passengerModel, int type, int position);
    }

    /**
     * selectItem：点勾选框；detail：点"编辑"
     */
    public interface PassengerListCallBack {
        void selectItem(int select);

        void detail(List<PassengerModel> mPasList, int select);
    }
}
