/*
 * Centralizes navigation route strings for screens and fragments, along with a few plain key
 * names. Each _ROUTE and _PATH value begins with a slash and has at least two segments: the first
 * is a group and the last a screen name. The two suffixes are used interchangeably and mean the
 * same thing. Every member is a compile-time constant String, so Java inlines its value into each
 * class that uses it, and changing a value means recompiling every module that references it.
 */
package com.albeza.albeza_v2.constants;

/**
 * final stops subclassing, and since all members are static no instance is needed. Groups are not
 * consistent: merchant screens sit under /merchant, /merchantInfo, /merchantmanager, /menchant and
 * /MerInfoListAct, so search by constant, not by group.
 */
public final class RouteConstants {
    // ----------------------    公告中心
    /**
     * 公告中心
     */
    public static final String NEWS_CENTER_ROUTE = "/home/NewsCenterActivity";

    // ----------------------  引导页
    /**
     * 引导页
     */
    public static final String GUIDE_PAGE_ROUTE = "/config/GuidePageActivity";

    // -------------------- 申请设备 --------------------------------------
    /**
     * 申请设备Fragment
     */
    public static final String APPLY_DEVICES_FRAGMENT_ROUTE = "/config/ApplyforDevicesFragment";

    /**
     * 申请设备
     */
    public static final String APPLY_DEVICES_ACTIVITY_ROUTE = "/config/ApplyforDevicesActivity";

    /**
     * 申请详细信息界面
     */
    public static final String APPLY_DETAILED_INFO_ROUTE = "/config/ApplyforDetailedInfoActivity";

    /**
     * 申请设备 订单处理
     */
    public static final String HANDLE_APPLY_FOR_ROUTE = "/config/HandleApplyForActivity";

    // --------------------------调单模块------------------------------------------------
    public static final String DALLOT_SELECT_VIEW_ROUTE = "/dallot/DallotSelectViewActivity";

    public static final String DALLOT_ROUTE = "/dallot/DallotActivity";

    public static final String DALLOT_LIST_ROUTE = "/dallot/DallotListActivity";

    /**
     * The value's last segment is spelled DollotDetailActivity, unlike the constant and group
     * names. Use this constant instead of rebuilding the string from its name; the same holds for
     * DALLOT_REPLY_ROUTE below.
     */
    public static final String DALLOT_DETAIL_ROUTE = "/dallot/DollotDetailActivity";

    public static final String DALLOT_REPLY_ROUTE = "/dallot/DollotReplyActivity";

    /**
     * Belongs to the /dallot group even though it lacks the DALLOT prefix.
     */
    public static final String REPLY_RECORD_ROUTE = "/dallot/ReplyRecordActivity";

    //  消息详情界面
    public static final String INFORMATION_ROUTE = "/home/InformationAct";
    // 人员管理首界面
    public static final String PERSON_MANAGE_ROUTE = "/app/PersonManageActivity";

    // 成员列表
    public static final String PERSON_LIST_ROUTE = "/app/PersonListActivity";

    // 编辑人员信息
    public static final String PERSON_EDIT_ROUTE = "/app/PersonEditActivity";

    // 新增人员信息
    public static final String PERSON_ADD_ROUTE = "/app/PersonAddActivity";
    public static final String SHARE_ACTION_ROUTE = "/app/ShareActionActivity";

    /**
     * CJT_INCOME_ROUTE and INCOME_ROUTE both live under /my but end in different names,
     * CjtInComeActivity and IncomeAct, so they are separate destinations; note the capital C in
     * InCome.
     */
    public static final String CJT_INCOME_ROUTE = "/my/CjtInComeActivity";

    /**
     * 商户管理 新增商户
     */
    public static final String MER_INFO_LIST_ROUTE = "/merchantInfo/MerInfoListAct";

    /**
     * Shares the /merchantInfo group with MER_INFO_LIST_ROUTE, while the merchant-list filter and
     * insert routes use /MerInfoListAct as their group instead.
     */
    public static final String MERCHANT_ENTRY_INFO_ROUTE = "/merchantInfo/MerchantEntryInfoActivity";

    /**
     * 设置界面
     */
    public static final String SETTING_ROUTE = "/my/SettingAct";

    /**
     * 查看大图界面
     */
    public static final String CHECK_IMAGE_ROUTE = "/image/CheckImageActivity";

    /**
     * 通用选择项界面
     */
    public static final String COMMON_SELECT_VIEW2_ROUTE = "/image/CommonSelectViewActivity2";

    /**
     * 选择银行界面
     */
    public static final String SELECT_BANK_ROUTE = "/bank/SelectBankActivity";

    /**
     * 修改支付密码页面
     */
    public static final String UPDATE_MONEY_PWD_ROUTE = "/setting/UpdateMoneyPwdAct";
    /**
     * 是否已经登录标识
     */
    public static final String IS_LOGIN_KEY = "isLogin";

    /**
     * 进入分润设置界面
     */
    public static final String PROFIT_SET_ROUTE = "/agent/ProfitSetActivity";

    /**
     * 进入分润记录界面
     */
    public static final String UPDATE_PROFIT_RECORD_ROUTE = "/agent/UpdateProfitRecordAct";

    /**
     * 新增代理商界面
     */
    public static final String ADD_AGENT_STEP1_ROUTE = "/agent/AddAgentStep1Act";

    /**
     * The four add-agent steps differ only in the digit before Act, as in AddAgentStep2Act here. A
     * wrong digit still forms a valid-looking path, so pick the constant rather than editing the
     * number.
     */
    public static final String ADD_AGENT_STEP2_ROUTE = "/agent/AddAgentStep2Act";

    public static final String ADD_AGENT_STEP3_ROUTE = "/agent/AddAgentStep3Act";

    public static final String ADD_AGENT_STEP4_ROUTE = "/agent/AddAgentStep4Act";

    /**
     * 贝壳返券模板设置
     */
    public static final String HAPPY_RETURN_SETTING_ROUTE = "/agent/HappyReturnSettingAct";

    /**
     * 服务分润模板
     */
    public static final String NEW_TEMPLATE_ROUTE = "/agent/NewTemplateActivity";

    /**
     * Differs from NEW_TEMPLATE_ROUTE only by the trailing 2, so the two are distinct strings
     * despite sharing the /agent group and base name.
     */
    public static final String NEW_TEMPLATE2_ROUTE = "/agent/NewTemplateActivity2";

    /**
     * 电子账单界面
     */
    public static final String SHOW_BILL_ROUTE = "/exapend/ShowBillAct";

    /**
     * 修改商户照片界面
     */
    public static final String EDIT_NATURAL_PHOTOS_ROUTE = "/merchant/EditNaturalPhotosActivity";


    /**
     * 设备流向
     */
    public static final String FLOW_RECORD_ROUTE = "/devicesManage/FlowRecordAct";
    /**
     * 申请记录
     */
    public static final String DEV_SEND_FRAGMENT_ROUTE = "/devicesManage/DevSendFragment";
    /**
     * 分配记录
     */
    public static final String DEV_REC_FRAGMENT_ROUTE = "/devicesManage/DevRecFragment";

    /**
     * 流向记录 --- 筛选界面
     */
    public static final String FLOW_RECORD_FILTER_ROUTE = "/FlowRecordAct/FlowRecordFilterAct";

    /**
     * 商户交易数据详情
     */
    public static final String TRANS_ORDER_DATA_DETAIL_ROUTE = "/data/TransOrderDataDetailAct";

    /**
     * 商户管理 --- 筛选界面
     */
    public static final String MER_INFO_FILTER_ROUTE = "/MerInfoListAct/MerInfoFilterAct";

    /**
     * 商户管理 --- 新增商户
     */
    public static final String INSERT_MERCHANT_ROUTE = "/MerInfoListAct/InsertMerchantAct";


    /**
     * 个人Fragment
     */
    public static final String PERSONAL_FRAGMENT_ROUTE = "/InsertMerchantAct/PersonalFragemnt";

    /**
     * 商户Fragment
     */
    public static final String MERCHANT_FRAGMENT_ROUTE = "/InsertMerchantAct/MerchantFragment";

    /**
     * 输入密码界面
     */
    public static final String INPUT_PWD_ROUTE = "/my/InputPwdActivity";

    /**
     * 完善信息界面
     */
    public static final String COMPLETE_DATA_ROUTE = "/InsertMerchantAct/CompleteDataAct";

    /**
     * 证件信息界面
     */
    public static final String PAPERS_INFO_ROUTE = "/CompleteDataAct/PapersInfoAct";

    /**
     * 新账户账单路由
     */
    public static final String ACCOUNT_RECORD_ROUTE = "/myaccount/AccountRecordAct";

    /**
     * 选择图片界面
     */
    public static final String CHOOSE_IMAGE_ROUTE = "/PapersInfoAct/ChooseImageActivity";

    /**
     * 基本信息界面
     */
    public static final String BASIC_INFO_ROUTE = "/CompleteDataAct/BasicInfoActivity";

    // 安全设置、商户、代理商及设备管理相关界面
    public static final String SET_SAFE_PHONE_ROUTE = "/setting/SetSafePhoneAct";

    public static final String MERCHANT_SUMMARY_ROUTE = "/merchant/MerchantSummaryAct";

    public static final String MERCHANT_TODAY_SUMMARY_ROUTE = "/merchant/MerchantTodaySummaryAct";

    /**
     * The security-setting steps 1 to 3 follow the same digit-only pattern as the add-agent steps,
     * under /setting.
     */
    public static final String SEC_SETTING_STEP1_ROUTE = "/setting/SecSettingStep1Act";

    public static final String SEC_SETTING_STEP2_ROUTE = "/setting/SecSettingStep2Act";

    public static final String SEC_SETTING_STEP3_ROUTE = "/setting/SecSettingStep3Act";

    /**
     * Writes WithDrawAct with a capital D, while WITHDRAW_RECORD_ROUTE and
     * WITHDRAW_RECORD_SCREEN_ROUTE use Withdraw. Java String equality is case-sensitive, so the
     * spelling here must be kept exactly.
     */
    public static final String WITH_DRAW_ROUTE = "/my/WithDrawAct";

    public static final String MERCHANT_MANAGER_ROUTE = "/merchantmanager/MerchantManagerAct";

    public static final String UPDATE_LOGIN_PWD_ROUTE = "/setting/UpdateLoginPwdAct";

    /**
     * FEEDBACK_ROUTE and ABOUT_ROUTE end in Activity while UPDATE_LOGIN_PWD_ROUTE ends in Act;
     * endings vary across the file and cannot be inferred from a constant's name.
     */
    public static final String FEEDBACK_ROUTE = "/setting/FeedbackActivity";

    public static final String ABOUT_ROUTE = "/setting/AboutActivity";

    /**
     * The device-management screen itself sits under /home, while its fragments, filter, selection
     * and detail routes use /devicesManage, so the module is split across two groups.
     */
    public static final String DEVICES_MANAGE_ROUTE = "/home/DevicesManageAct";

    public static final String DEV_KXF_FRAGMENT_ROUTE = "/devicesManage/DevKxfFragment";

    public static final String DEV_ALL_FRAGMENT_ROUTE = "/devicesManage/DevAllFragment";

    /**
     * SuperMerchantQuery carries neither the Act nor the Activity ending that most routes use, so
     * do not add one when referencing it.
     */
    public static final String SUPER_MERCHANT_QUERY_ROUTE = "/merchant/SuperMerchantQuery";

    /**
     * ProductSelectViewActivity lives under /merchant, apart from the general selection screens at
     * COMMON_SELECT_VIEW2_ROUTE under /image and HOME_COMMON_SELECT_VIEW_PATH under /home/path;
     * each path is its own key.
     */
    public static final String PRODUCT_SELECT_VIEW_ROUTE = "/merchant/ProductSelectViewActivity";

    public static final String LIST_AGENT_INFO_ROUTE = "/agent/ListAgentInfoAct";

    public static final String AGENT_TEAMS_ROUTE = "/agent/AgentTeamsAct";

    public static final String AGENT_SUB_TEAMS_ROUTE = "/agent/AgentSubTeamsAct";

    /**
     * Though named for merchants, this route is in the /agent group.
     */
    public static final String MERCHANT_AREA_ROUTE = "/agent/MerchantAreaActivity";

    /**
     * Uses its own /menchant group, spelled with an n, which as a string never equals /merchant;
     * keep it as written.
     */
    public static final String MENCHANT_DETAILED_ROUTE = "/menchant/MenchantdetailedAct";

    public static final String SELECTED_DEVICES_ROUTE = "/devicesManage/SelectedDevicesAct";

    /**
     * Belongs to /devicesManage, while the flow-record filter earlier uses /FlowRecordAct as its
     * group, so filter screens do not share one group.
     */
    public static final String DEVICES_MANAGE_FILTER_ROUTE = "/devicesManage/DevicesManageFilterAct";

    public static final String AGENT_MANAGER_ROUTE = "/agent/AgentManagerAct";

    /**
     * AGENT_LIST_ROUTE and LIST_AGENT_INFO_ROUTE are both in /agent but end in AgentListActivity
     * and ListAgentInfoAct, so they are separate routes.
     */
    public static final String AGENT_LIST_ROUTE = "/agent/AgentListActivity";

    public static final String AGENT_DETAIL_INFO_ROUTE = "/agent/AgentDetailInfoAct";


    /**
     * A bare key with no leading slash, like IS_LOGIN_KEY and TEST_KEY_URL, so it is not a route
     * path even though it lives here.
     */
    public static final String TEST_KEY = "test_key";

    //=============================个人中心模块===============================
    /**
     *  我的结算卡
     */
    public static final String MY_SETTLE_CARD_ROUTE = "/my/MySettleCardAct";
    /**
     *  添加结算卡
     */
    public static final String BIND_NEW_SETTLE_CARD_ROUTE = "/my/BindNewSettleCardAct";
    /**
     *  提款记录
     */
    public static final String WITHDRAW_RECORD_ROUTE = "/my/WithdrawRecordAct";
    /**
     *  提款记录筛选
     */
    public static final String WITHDRAW_RECORD_SCREEN_ROUTE="/my/WithdrawRecordScreenAct";
    /**
     *  协议签约列表
     */
    public static final String AGREEMENT_SIGN_LIST_ROUTE= "/my/AgreemenSigntListActivity";
    /**
     *  加载网页协议
     */
    public static final String WEB_VIEW_AGREEMENT_ROUTE= "/my/WebViewAgreementAct";

    /**
     * 经营信息界面
     */
    public static final String BUSINESS_INFO_ROUTE = "/CompleteDataAct/BusinessInfoAct";

    /**
     * 结算信息界面
     */
    public static final String SETTLE_INFO_ROUTE = "/CompleteDataAct/SettleInfoAct";

    /**
     * 通用费率界面
     */
    public static final String SERVICE_RATE_ROUTE = "/CompleteDataAct/ServiceRateAct";

    /**
     * 商户额度界面
     */
    public static final String SERVICE_QUOTA_ROUTE = "/CompleteDataAct/ServiceQuotaAct";

    /**
     * 基本信息 --- 应用信息(商户新增)
     */
    public static final String APP_INFO_ROUTE = "/app/AppInfoAct";

    /**
     * 新增商户详情界面
     */
    public static final String INSERT_MERCHANT_DETAIL_ROUTE = "/MerInfoListAct/InsertMerchantDetailAct";

    /**
     * 服务费率Fragement
     */
    public static final String SERVICE_RATE_FRAGMENT_ROUTE = "/InsertMerchantDetailAct/ServiceRateFragment";

    /**
     * 服务额度Fragement
     */
    public static final String SERVICE_QUOTA_FRAGMENT_ROUTE = "/InsertMerchantDetailAct/ServiceQuotaFragment";

    /**
     * 基本信息Fragement
     */
    public static final String BASIC_INFO_FRAGMENT_ROUTE = "/InsertMerchantDetailAct/BasicInfoFragment";

    /**
     * 订单汇总详情
     */
    public static final String TRANS_ORDER_DETAIL_ROUTE = "/TransCollect/TransOrderDetailAct";

    /**
     * 交易汇总筛选界面
     */
    public static final String TRANS_QUERY_FILTER_ROUTE = "/TransCollect/TransQueryFilterAct";

    /**
     *  设备详情
     */
    public static final String DEVICE_DETAILS_ROUTE = "/devicesManage/DeviceDetailsAct";

    /**
     *  商户资料
     */
    public static final String LIST_MERCHANT_INFO_ROUTE="/merchant/ListMerchantInfoAct";
    /**
     * 智能三代大数据路由
     */
    public static final String THREE_DATA_COLLECT_ROUTE = "/app/ThreeDataCollectAct";

    /**
     * 商户进件列表路由
     */
    public static final String THREE_DATA_ROUTE="/app/ThreeDataAct";

    /**
     *  商户进件详情路由
     */
    public static final String THREE_DATA_DETAIL_ROUTE="/app/ThreeDataDetailAct";
    /**
     * 我的团队列表路由
     */
    public static final String THREE_DATAS_DETAIL_ROUTE="/app/ThreeDatasDetailAct";

    /**
     * 代理商进件统计路由
     */
    public static final String THREE_DATAS_AGENT_CENSUS_ROUTE="/app/ThreeDatasAgentCensusAct";

    /**
     * 超级推荐路由
     */
    public static final String SUPER_PUSH_ROUTE="/app/SuperPushActivity";

    /**
     * 激活码激活路由
     */
    public static final String ACTIVATION_CODE_ROUTE="/home/ActivationCodeActivity";

    /**
     * 激活码未使用fragment路由
     */
    public static final String ACT_CODE_UNUSED_FRAGMENT_ROUTE="/actCode/ActCodeUnusedFragment";

    /**
     * 激活码所有fragment路由
     */
    public static final String ACT_CODE_ALL_FRAGMENT_ROUTE="/actCode/ActCodeAllFragment";

    /**
     * 激活码详情路由
     */
    public static final String ACT_CODE_DETAILS_ROUTE="/actCode/ActCodeDetailsActivity";

    /**
     * 激活码筛选路由
     */
    public static final String ACT_CODE_SCREEN_ROUTE="/actCode/ActCodeScreenActivity";

    /**
     * 激活码划拨路由
     */
    public static final String ACT_CODE_LOWER_ROUTE="/actCode/ActCodeLowerActivity";

    /**
     * 激活码筛选界面路由
     */
    public static final String ACT_CODE_SCREEN_DIALOG_ROUTE="/actCode/ActCodeScreenDialog";


    /**
     * A plain name like TEST_KEY, not a path. In the block below, ACC_DETAIL_PROFIT_ACCOUNT_PATH
     * and SUBSIDY_PROFIT_ACCOUNT_PATH share the last segment ProfitAccount and differ only by
     * group. TransCollect is a group in TRANS_ORDER_DETAIL_ROUTE but a last segment in
     * TRANS_COLLECT_PATH. So the whole path, not its last part, identifies a route.
     */
    public static final String TEST_KEY_URL = "test_key_url";

    /**
     * =================================服务模块====================================
     */
    /**
     * 跳转到登录(0级)路由地址
     */
    public static final String LOGIN_PATH = "/config/path/login";
    /**
     * 跳转到主页(0级)路由地址
     */
    public static final String MAIN_PATH = "/config/path/main";
    /**
     * 跳转到主页fragment(1级)路由地址
     */
    public static final String HOME_FRAGMENT_PATH = "/home/HomeFragment";
    /**
     * 进入交易主Fragment路由地址
     */
    public static final String DATA_FRAGMENT_PATH = "/home/DataFragment";
    /**
     * 跳转到App主Fragment(1级)路由地址
     */
    public static final String APP_FRAGMENT_PATH = "/home/APPFragment";
    /**
     * 跳转到我Fragment(1级)路由地址
     */
    public static final String MY_FRAGMENT_PATH = "/home/MyFragment";
    /**
     * 跳转到收入界面(2级)路由地址
     */
    public static final String INCOME_ROUTE = "/my/IncomeAct";
    /**
     * 跳转到某一收入账户的账户详情(3级)路由地址
     */
    public static final String INCOME_ACCOUNT_DETAIL_PATH = "/income/AccountDetail";
    /**
     * 进入盈收账户界面(3级)路由地址
     */
    public static final String ACC_DETAIL_PROFIT_ACCOUNT_PATH = "/accDetail/ProfitAccount";
    /**
     * 进入活动补贴账户界面(3级)路由地址
     */
    public static final String SUBSIDY_PROFIT_ACCOUNT_PATH = "/actSubsidy/ProfitAccount";
    /**
     * 过滤和筛选账户账单(3级)路由地址
     */
    public static final String ACC_DETAIL_FILTER_PATH = "/accDetail/filter";
    /**
     * 更改IP界面(0级)路由地址
     */
    public static final String UPDATE_IP_PATH = "/config/path/updateip";
    /**
     * 适配界面(0级)路由地址
     */
    public static final String CUSTOM_ADAPT_PATH = "/config/path/activity_custom_adapt";
    /**
     * 进件搜素和筛选界面(1级)路由地址
     */
    public static final String RECEIVING_MERCHANT_ENTRY_PATH = "/home/path/ReceivingmerchantEntry";
    /**
     * 进件搜素和筛选界面(2级)路由地址
     */
    public static final String MERCHANT_ENTRY_FILTER_PATH = "/home/path/MerchantEntryFilter";
    /**
     * 首页进件筛选和查询界面的通用单选界面(多选)(3级)路由地址
     */
    public static final String HOME_COMMON_SELECT_VIEW_PATH = "/home/path/CommonSelectViewActivity";
    /**
     * 修改进件信息界面(2级)路由地址
     */
    public static final String EDIT_RECEIVING_MERCHANT_ENTRY_PATH = "/home/path/EditReceivingmerchantEntry";
    /**
     * 跳转到webViewAct路由地址
     */
    public static final String WEB_VIEW_PATH = "/config/path/WebViewActivity";
    /**
     * 弹出公告内容信息(0级)路由地址
     */
    public static final String POPUP_NOTICE_INFO_PATH = "/config/path/PopupNoticeInfoDialog";
    /**
     *  交易查询(1级)路由地址
     */
    public static final String HOME_PAGE_TRANS_QUERY_PATH="/homePage/TransQuery";
    /**
     * 进入交易汇总界面(2级)路由地址
     */
    public static final String TRANS_COLLECT_PATH = "/transQuery/TransCollect";
    /**
     * 子级交易汇总界面(3级)路由地址
     */
    public static final String TRANS_COLLECT2_PATH = "/transQuery/TransCollect2";
    /**
     * 交易明细(2级)路由地址
     */
    public static final String TRANS_DETAIL_PATH = "/transQuery/TransDetail";

}
