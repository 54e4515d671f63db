/*
 * Shows the signed-in user's passengers in a swipeable list. From the personal center it is a
 * management screen; from a ticket screen it is a picker that returns the chosen passengers.
 * getFrom reads the mode from the launching Intent, and fromTicket and from_type then steer the
 * toolbar, tap handling and the bottom button. The presenter delivers data to PassengerListResult,
 * which refills mList (shared with the adapter) and caches it per user in the static map, so later
 * opens in ticket modes skip the request. Picks are kept as row positions in selectList or as
 * select_index, and define merges them into mPasList and returns it with result code 100.
 */
package com.priroto.ldpt.activity.personal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.ticket.TicketActivity;
import com.priroto.ldpt.adapter.passenger.PassengerListAdapter;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.contract.PassengerContract;
import com.priroto.ldpt.data.base.BaseModel;
import com.priroto.ldpt.data.model.passenger.PassengerModel;
import com.priroto.ldpt.fragment.ticket.ct.CTBuyTicketInfoFragment;
import com.priroto.ldpt.fragment.ticket.dz.DZBuyTicketInfoFragment;
import com.priroto.ldpt.presenter.PassengerPresenter;
import com.priroto.ldpt.util.MyColor;
import com.priroto.ldpt.util.SpUtil;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.view.widget.FixScrollerRecyclerView;
import com.priroto.ldpt.view.widget.Toolbar;
import com.priroto.ldpt.view.widget.WrapContentLinearLayoutManager;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：乘车人管理
 */

public class PassengerListActivity extends BaseMvpActivity implements PassengerContract.PassengerListView {

    @BindView(R.id.ll_person_info)
    LinearLayout ll_person_info;
    @BindView(R.id.layout_passenger_rv)
    FixScrollerRecyclerView swipeRecyclerView;
    @BindView(R.id.ll_passenger_none)
    LinearLayout ll_passenger_none;
    @BindView(R.id.btn_define)
    Button btn_define;
    @BindView(R.id.tv_passenger_num)
    TextView tv_passenger_num;

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place, never
     * replaced; notifyDataSetChanged then shows the new rows.
     */
    private final List<PassengerModel> mList = new ArrayList<>();
    private PassengerListAdapter mAdapter;
    private PassengerContract.Presenter mPreaenter;
    private Intent intent;

    /**
     * Public static switch read in onRestart; while false, coming back to this screen does not
     * reload the list.
     */
    public static boolean flag_type = true;
    /**
     * Compared with the type argument of the adapter's onItemClick: 1 opens the edit screen, 2
     * deletes the passenger.
     */
    private final static int type_all = 1;
    private final static int type_delete = 2;

    /**
     * Each of these values is compared with the "from_type" extra; FROM_MY selects management mode
     * and the other three are picker modes.
     */
    public static final String FROM_MY = "my";//个人中心页面传人
    public static final String FROM_CT_TICKET = "ct_ticket";// CT购票页面传入
    public static final String FROM_DZ_TICKET = "dz_ticket";// DZ购票页面传入
    public static final String FROM_DZ_REALNAME = "dz_real_name";// DZ实名制
    private String from_type;
    /**
     * Holds adapter positions of selected rows, not passengers; selectItemList toggles entries and
     * ListToPoList maps them to PassengerModel objects.
     */
    private List<Integer> selectList;
    private String passenger_type;//选择是否以半票
    /**
     * The caller's already chosen passengers from the "list" extra. It is edited in place and sent
     * back as "PoList", and stays null in FROM_MY mode.
     */
    private ArrayList<PassengerModel> mPasList;
    private int list_size;

    private PassengerModel po;
    /**
     * Starts as the caller's "flag" extra and becomes "again" after a row is tapped in real-name
     * mode; compareList branches on "first" or "again".
     */
    private String flag;
    /**
     * Position of the row awaiting deletion. It is set when the delete request goes out and read
     * in PassengerDeleteResult once the server answers.
     */
    private int index = 0;
    private int select_index;
    /**
     * Upper limit on passengers for DZ tickets; it is 0 when the extra is absent.
     */
    private int maxBuyTickeNum;

    private boolean fromTicket = true;

    /**
     * 按用户缓存的乘客列表
     */
    private static final Map<String, List<PassengerModel>> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_list);
        ButterKnife.bind(this);
        init();
    }

    /**
     * getFrom must run first because every later step reads fromTicket and from_type. The swipe
     * menu is set before initView attaches the adapter, and getData comes last because it may fill
     * mList and call mAdapter.
     */
    private void init() {
        getFrom();
        initToolbar();
        initRecyleView();
        initView();
        getData();
    }

    /**
     * A missing or unknown from_type leaves fromTicket at its default true while matching no
     * ticket branch, so getData then requests nothing.
     */
    private void getFrom() {
        intent = getIntent();
        from_type = intent.getStringExtra("from_type");
        if (FROM_MY.equals(from_type)) {
            fromTicket = false;
        } else if (FROM_CT_TICKET.equals(from_type)) {
            fromTicket = true;
            passenger_type = intent.getStringExtra("passenger_type");
            mPasList = (ArrayList<PassengerModel>) intent.getSerializableExtra("list");
        } else if (FROM_DZ_TICKET.equals(from_type)) {
            fromTicket = true;
            maxBuyTickeNum = intent.getIntExtra("maxBuyTickeNum", 0);
            passenger_type = intent.getStringExtra("passenger_type");
            mPasList = (ArrayList<PassengerModel>) intent.getSerializableExtra("list");
        } else if (FROM_DZ_REALNAME.equals(from_type)) {
            fromTicket = true;
            flag = intent.getStringExtra("flag");
            mPasList = (ArrayList<PassengerModel>) intent.getSerializableExtra("list");
        }
    }

    private void initToolbar() {
        Toolbar toolbar = BaseMvpActivity.getToolbar(this);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
//       如果不显示添加乘车人  Title为”出行人管理“
        if (fromTicket) {
            // Picker mode: the right toolbar action adds a passenger, and the button text "确定"
            // makes onclick call define.
            toolbar.getCenterText().setText("选择乘客");
            toolbar.getRightView("添加新乘客", MyColor.getColor_WHITE(this));
            btn_define.setText("确定");
            // 添加乘车人
            toolbar.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPassener();
                }
            });
        } else {
            // Management mode: the button text "添加出行人" makes onclick open the add screen instead.
            toolbar.getCenterText().setText("出行人管理");
            btn_define.setText("添加出行人");
        }

        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().
                getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Registering this activity with the presenter must happen before any request, since results
     * come back through the PassengerContract view methods. FROM_MY always asks the server; ticket
     * modes first try the current user's cached list from map.
     */
    private void getData() {
        mPreaenter = PassengerPresenter.getPresenter().setPassengerList(this);
        if (fromTicket) {
            if (FROM_CT_TICKET.equals(from_type) || FROM_DZ_TICKET.equals(from_type)) {
                // 如果map中已经存放了该用户的乘客信息就不在获取信息
                if (!map.containsKey(getUser_2())) {
                    selectPassenger();
                } else {
                    // Cache hit example: if the map holds three passengers for this user, mList
                    // gets all three, the count reads 3, and checkSelect preselects any of them
                    // already in mPasList.
                    mList.addAll(map.get(getUser_2()));
                    tv_passenger_num.setText(mList.size() + "");
                    checkSelect();
                }
            } else if (FROM_DZ_REALNAME.equals(from_type)) {
                // 如果map中已经存放了该用户的乘客信息就不在获取信息
                if (!map.containsKey(getUser_2())) {
                    selectPassenger();
                } else {
                    mList.addAll(map.get(getUser_2()));
                    tv_passenger_num.setText(mList.size() + "");
                    checkRealName();
                }
            }
        } else {
            selectPassenger();
        }
    }

    private void initView() {
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this, 1, false);
        swipeRecyclerView.setLayoutManager(manager);

        mAdapter = new PassengerListAdapter(this, mList);
        swipeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRecyclerView.setNestedScrollingEnabled(false);
        selectList = new ArrayList<>();


        // Both adapter callbacks lead to the same mode-based handling: multi-select toggling,
        // single real-name selection, or opening the edit screen in management mode.
        mAdapter.setCallBack(new PassengerListAdapter.PassengerListCallBack() {
            @Override
            public void selectItem(int select) {
                if (fromTicket) {
                    if (FROM_CT_TICKET.equals(from_type) || FROM_DZ_TICKET.equals(from_type)) {
                        selectItemList(select);
                    } else if (FROM_DZ_REALNAME.equals(from_type)) {
                        select_index = select;
                        selectRealName(select);
                        // Once set to "again", compareList in define replaces mPasList with the
                        // tapped passenger instead of matching the one passed in.
                        flag = "again";
                    }
                } else {
                    detail(mList, select);
                }
            }

            @Override
            public void detail(List<PassengerModel> mPasList, int select) {
                goToAdd(mPasList, select);
            }
        });


        mAdapter.setOnItemClickListener(new PassengerListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PassengerModel passengerModel, int type, int position) {
                if (fromTicket) {
                    if (FROM_CT_TICKET.equals(from_type) || FROM_DZ_TICKET.equals(from_type)) {
                        selectItemList(position);
                    } else if (FROM_DZ_REALNAME.equals(from_type)) {
                        select_index = position;
                        selectRealName(position);
                        flag = "again";
                    }
                } else {
                    // In management mode delete only sends the request and remembers the position;
                    // the row is removed later in PassengerDeleteResult after the server confirms.
                    switch (type) {
                        case type_all:
                            goToAdd(mList, position);
                            break;
                        case type_delete:
                            mPreaenter.PassengerDelete(passengerModel.getId());
                            index = position;
                            break;
                    }
                }
            }

        });

        // The adapter gets the caller's chosen list, the ticket type and the mode before it is
        // attached.
        mAdapter.setList(mPasList);
        mAdapter.setPassenger_type(passenger_type);
        mAdapter.setFromTicket(fromTicket);
        swipeRecyclerView.setAdapter(mAdapter);
    }

    private void initRecyleView() {
        // Only the management screen gets the swipe-to-delete menu; the menu click listener is
        // attached in every mode but fires only when a menu exists.
        if (FROM_MY.equals(from_type)) {
            swipeRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        }
        swipeRecyclerView.setLongPressDragEnabled(false);
        swipeRecyclerView.setItemViewSwipeEnabled(false);
        swipeRecyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
    }

    /**
     * 检测实名制乘客信息
     */
    private void checkRealName() {
        // An empty list shows the empty-state layout; compareList then returns at once.
        if (mList.size() == 0) {
            ll_person_info.setVisibility(View.GONE);
            ll_passenger_none.setVisibility(View.VISIBLE);
            swipeRecyclerView.setVisibility(View.GONE);
        }
        // 将传过来的集合和缓存的乘客集合做对比
        compareList();
    }

    /**
     * 比较集合
     */
    private void compareList() {
        if (mList == null || mList.size() == 0) {
            return;
        }
        // "first" preselects the row equal to the first passed-in passenger, found through
        // contains and indexOf. "again" replaces mPasList with the row at select_index, so it ends
        // with one passenger, e.g. select_index 2 gives [mList.get(2)].
        if (flag.equals("first")) {
            if (mPasList == null || mPasList.size() == 0) {
                return;
            }
            PassengerModel po = mPasList.get(0);
            if (mList.contains(po)) {
                selectRealName(mList.indexOf(po));

            }
        } else if (flag.equals("again")) {
            // 清空，然后在添加
            mPasList.clear();
            selectRealName(select_index);
            po = mList.get(select_index);
            mPasList.add(po);
        }
    }

    /**
     * 实名制选中乘客
     */
    private void selectRealName(int select) {
        mAdapter.setSelect(select);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * 选中乘客
     */
    private void checkSelect() {
        if (mList.size() == 0) {
            ll_person_info.setVisibility(View.GONE);
            ll_passenger_none.setVisibility(View.VISIBLE);
            swipeRecyclerView.setVisibility(View.GONE);
        }
        // Matching uses equals through indexOf. Example: mList [A, B, C] and mPasList [B typed X].
        // Loaded B takes type X, and row 1 is selected only if passenger_type is also X.
        for (int i = 0; i < mList.size(); i++) {
            PassengerModel mPo = mList.get(i);
            int index = mPasList.indexOf(mPo);
            if (index != -1) {
                String allOrHalf = mPasList.get(index).getAllOrHalf();
                mPo.setAllOrHalf(allOrHalf);
                if (passenger_type.equals(allOrHalf)) {
                    selectItemList(i);
                }
            }
        }

    }


    /**
     * * 添加删除逻辑
     */
    private void selectItemList(int select) {
        // The cast makes remove work by value, not by index. Example: selectList [0, 3] with
        // select 3 becomes [0]; select 5 then gives [0, 5].
        if (selectList.contains(select)) {
            selectList.remove((Integer) select);
            mAdapter.setSelect(selectList);

        } else {
            selectList.add(select);
            mAdapter.setSelect(selectList);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 调用查询乘客接口
     */
    private void selectPassenger() {
        mPreaenter.PassengerList();
    }

    /**
     * 去编辑乘客
     */
    private void goToAdd(List<PassengerModel> mPasList, int select) {
        // Uses request code 100; onActivityResult reloads the list when the edit screen returns
        // result code 100.
        intent = new Intent(this, AddPassengerActivity.class);
        intent.putExtra("type", "update");
        intent.putExtra("bean", mPasList.get(select));
        startActivityForResult(intent, 100);
    }

    @OnClick({R.id.btn_define})
    public void onclick(View view) {
        // The button's role comes from the text set in initToolbar, not from its id.
        String text = btn_define.getText().toString();
        switch (view.getId()) {
            case R.id.btn_define:
                if (text.equals("确定")) {
                    define();
                } else if (text.equals("添加出行人")) {
                    addPassener();
                }
                break;
        }
    }

    /**
     * 从买票页面来的所以点击确定
     */
    private void define() {
        // Limits are 5 for CT, maxBuyTickeNum for DZ and 1 for real-name. Example: CT with 2
        // passengers already kept and 4 newly selected gives 6, over 5, so the fragment's notice
        // is shown and the screen stays open.
        if (FROM_CT_TICKET.equals(from_type)) {
            ArrayList<PassengerModel> poList = ListToPoList(selectList, mList);
            mPasList.addAll(poList);
            if (mPasList.size() > 5) {
                CTBuyTicketInfoFragment.showPasInfo();
                return;
            }
        } else if (FROM_DZ_TICKET.equals(from_type)) {
            ArrayList<PassengerModel> poList = ListToPoList(selectList, mList);
            mPasList.addAll(poList);
            if (mPasList.size() > maxBuyTickeNum) {
                DZBuyTicketInfoFragment.showPasInfo(maxBuyTickeNum);
                return;
            }
        } else if (FROM_DZ_REALNAME.equals(from_type)) {
            compareList();
            int size = mPasList.size();
            if (size > 1) {
                DZBuyTicketInfoFragment.showPasInfo(1);
                return;
            }
        }


        // The caller learns the mode from the boolean extra and reads the merged passengers from
        // "PoList" under result code 100.
        intent = new Intent(this, TicketActivity.class);
        if (FROM_CT_TICKET.equals(from_type)) {
            intent.putExtra("ct_buy_ticket_info", true);
        } else if (FROM_DZ_TICKET.equals(from_type)) {
            intent.putExtra("dz_buy_ticket_info", true);
        } else if (FROM_DZ_REALNAME.equals(from_type)) {
            intent.putExtra("dz_real_name", true);
        }
        intent.putExtra("PoList", mPasList);
        setResult(100, intent);
        finish();
    }

    /**
     * 去添加
     */
    private void addPassener() {
        Intent intent = new Intent(PassengerListActivity.this, AddPassengerActivity.class);
        intent.putExtra("type", "add");
        startActivityForResult(intent, 100);
    }

    @Override
    public void PassengerListResult(PassengerModel po) {
        // Only responses with code "9000" change the screen; any other code is ignored.
        if (po.getCode().equals("9000")) {
            List<PassengerModel> passengerArray = po.getData().getPassengerArray();
            if (null != passengerArray && passengerArray.size() != 0) {     //有出行人
                // The server list is cached for the current user, so ticket-mode opens can reuse
                // it without a request.
                map.put(getUser_2(), passengerArray);
                mList.clear();
                mList.addAll(passengerArray);
                ll_person_info.setVisibility(View.VISIBLE);
                swipeRecyclerView.setVisibility(View.VISIBLE);
                ll_passenger_none.setVisibility(View.GONE);
                list_size = mList.size();
                tv_passenger_num.setText(list_size + "");
                if (fromTicket) {
                    if (FROM_CT_TICKET.equals(from_type) || FROM_DZ_TICKET.equals(from_type)) {
                        // Cleared first because selectItemList toggles; without this, a reload
                        // would deselect positions that were already selected.
                        selectList.clear();
                        checkSelect();
                    } else if (FROM_DZ_REALNAME.equals(from_type)) {
                        checkRealName();
                    }

                }
                mAdapter.setData(mList);
                mAdapter.notifyDataSetChanged();
            } else {      //没有出行人
                ll_person_info.setVisibility(View.GONE);
                ll_passenger_none.setVisibility(View.VISIBLE);
                swipeRecyclerView.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void PassengerDeleteResult(BaseModel po) {
        // On success the row at index is dropped from the adapter and the cached list, then mList
        // is rebuilt from the cache. map.clear leaves only the current user's entry.
        if (po.getCode().equals("9000")) {
            mAdapter.removeData(index);
            List<PassengerModel> passengerArray = map.get(getUser_2());
            passengerArray.remove(index);
            map.clear();
            map.put(getUser_2(), passengerArray);
            mList.clear();
            mList.addAll(passengerArray);
            list_size = mList.size();
            tv_passenger_num.setText(list_size + "");
            if (list_size == 0) {
                ll_person_info.setVisibility(View.GONE);
                ll_passenger_none.setVisibility(View.VISIBLE);
                swipeRecyclerView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回后重新请求乘客列表
        if (resultCode == 100 || requestCode == 200 || requestCode == 300) {
            selectPassenger();
        }
    }

    /**
     * 侧滑删除
     */
    private final SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The delete item is padding_70dp wide and as tall as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.padding_70dp);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext())
                    .setBackground(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);

        }
    };


    /**
     * 点击删除
     */
    OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int position = menuBridge.getPosition();
            // -1 is the right-side menu, the only side mSwipeMenuCreator fills. The adapter
            // position is remembered so the row can be removed after the server confirms.
            if (direction == -1) {
                PassengerModel po = mAdapter.getItem(adapterPosition);
                if (po == null) {
                    return;
                }
                index = adapterPosition;
                mPreaenter.PassengerDelete(po.getId());
            }
        }

    };

    /**
     * 将列表中选中的位置转化为对应的乘客集合
     */
    private ArrayList<PassengerModel> ListToPoList(List<Integer> selectList, List<PassengerModel> mList) {
        // First clearPasList drops mPasList entries of the current type. Each selected passenger
        // is then removed from mPasList by equals, stamped with passenger_type and collected.
        // Example: mPasList [A(X), B(Y)], type X, selected B gives [B(X)]. An exception is printed
        // and whatever was collected so far is returned.
        ArrayList<PassengerModel> mPoList = new ArrayList<>();
        try {
            // 从mPasList移除掉和选的半票或是全票人同样的人
            clearPasList();
            // 按选中位置取出对应的PassengerModel
            if (selectList != null && selectList.size() > 0 && mList != null && mList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    PassengerModel po = mList.get(selectList.get(i));
                    mPasList.remove(po);
                    po.setAllOrHalf(passenger_type);
                    mPoList.add(po);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mPoList;
    }

    private void clearPasList() {
        // Walks backward so that removing an item does not shift entries not yet visited.
        for (int i = mPasList.size() - 1; i >= 0; i--) {
            PassengerModel po = mPasList.get(i);
            String allOrHalf = po.getAllOrHalf();
            if (passenger_type.equals(allOrHalf)) {
                mPasList.remove(po);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return only when a login token is stored and flag_type is true.
        if (StringUtil.isNotBlank(SpUtil.getString("login_token", "")) && flag_type) {
            selectPassenger();
        }
    }

}
