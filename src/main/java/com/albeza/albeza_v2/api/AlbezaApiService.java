/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so each method call becomes one
 * request to the server and the reply arrives through an RxJava Observable. Most replies are
 * parsed into Result wrapping a bean or a list of beans. Other shapes are used where needed: raw
 * ResponseBody for file downloads and captcha images, and ResultCallBack for calls whose URL the
 * caller supplies. Values reach the server in four ways: @Body maps serialized by the configured
 * converter, @Path segments such as paging numbers or agent and merchant ids, @QueryMap query
 * strings, and multipart uploads. A multipart upload pairs a "params" RequestBody with a list of
 * file parts.
 */
package com.albeza.albeza_v2.api;

import io.reactivex.Observable;

import android.support.annotation.NonNull;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import com.albeza.common.lib.bean.Result;
import com.albeza.common.lib.bean.ResultCallBack;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.bean.AcqMerInfo;
import com.albeza.albeza_v2.bean.AcqMerMccInfo;
import com.albeza.albeza_v2.bean.ActCodeListInfo;
import com.albeza.albeza_v2.bean.ActCodeResultInfo;
import com.albeza.albeza_v2.bean.ActSubTypesInfo;
import com.albeza.albeza_v2.bean.AgentBaseInfo;
import com.albeza.albeza_v2.bean.AgentBpInfo;
import com.albeza.albeza_v2.bean.AgentInfo;
import com.albeza.albeza_v2.bean.AgentManagerInfo;
import com.albeza.albeza_v2.bean.AgentProductInfo;
import com.albeza.albeza_v2.bean.AgentQuotaInfo;
import com.albeza.albeza_v2.bean.AgentRateInfo;
import com.albeza.albeza_v2.bean.AgentServicesInfo;
import com.albeza.albeza_v2.bean.AgentShareRateInfo;
import com.albeza.albeza_v2.bean.AgentSummaryInfo;
import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2.bean.AgreementSignListRsBean;
import com.albeza.albeza_v2.bean.AppInfo;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;
import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2.bean.BankListInfo;
import com.albeza.albeza_v2.bean.BannerInfo;
import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2.bean.BusinessProductInfo;
import com.albeza.albeza_v2.bean.CJTParams;
import com.albeza.albeza_v2.bean.CheckBaseInfo;
import com.albeza.albeza_v2.bean.CheckVersionInfo;
import com.albeza.albeza_v2.bean.CommInfo;
import com.albeza.albeza_v2.bean.DataTrendInfo;
import com.albeza.albeza_v2.bean.DevicesManageInfo;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2.bean.FlowRecordInfo;
import com.albeza.albeza_v2.bean.GetProfitPubDataInfo;
import com.albeza.albeza_v2.bean.GetWithdrawFunctionSwitchRsBean;
import com.albeza.albeza_v2.bean.HappyBackInfo;
import com.albeza.albeza_v2.bean.HardWareInfo;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2.bean.InsertOrUpdateReplyInfo;
import com.albeza.albeza_v2.bean.InviteFriendsInfo;
import com.albeza.albeza_v2.bean.LoadIndexDataInfo;
import com.albeza.albeza_v2.bean.LoginInfo;
import com.albeza.albeza_v2.bean.MenchantDetailInfo;
import com.albeza.albeza_v2.bean.MerFilterInfo;
import com.albeza.albeza_v2.bean.MerInfo;
import com.albeza.albeza_v2.bean.MerProductInfo;
import com.albeza.albeza_v2.bean.MerchantManagerInfo;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.bean.MerchantSummary;
import com.albeza.albeza_v2.bean.MerchantWarning;
import com.albeza.albeza_v2.bean.MonthSumTransAmountInfo;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.bean.OpenBankNameInfo;
import com.albeza.albeza_v2.bean.ParentCodeInfo;
import com.albeza.albeza_v2.bean.PersonInfo;
import com.albeza.albeza_v2.bean.ProblemTypeInfo;
import com.albeza.albeza_v2.bean.ProductInfo;
import com.albeza.albeza_v2.bean.ProfitAccInfo;
import com.albeza.albeza_v2.bean.ProfitBalanceInfo;
import com.albeza.albeza_v2.bean.ProfitDayInfo;
import com.albeza.albeza_v2.bean.ProfitInfo;
import com.albeza.albeza_v2.bean.ProfitTrendInfo;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;
import com.albeza.albeza_v2.bean.SeekLoginPwdInfo;
import com.albeza.albeza_v2.bean.SelectOptionInfo;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.bean.ShowBill;
import com.albeza.albeza_v2.bean.SurveyOrderDetailInfo;
import com.albeza.albeza_v2.bean.SurveyOrderInfo;
import com.albeza.albeza_v2.bean.TerminalApplyRecordInfo;
import com.albeza.albeza_v2.bean.ThreeDataCollectInfo;
import com.albeza.albeza_v2.bean.ThreeDataDetaiIsInfo;
import com.albeza.albeza_v2.bean.ThreeDataTeamInfo;
import com.albeza.albeza_v2.bean.ThreeDatasInfo;
import com.albeza.albeza_v2.bean.TransCollectInfo;
import com.albeza.albeza_v2.bean.TransDetailInfo;
import com.albeza.albeza_v2.bean.TransOrderDataDetailInfo;
import com.albeza.albeza_v2.bean.TransOrderDetailInfo;
import com.albeza.albeza_v2.bean.TransactionIncomeInfo;
import com.albeza.albeza_v2.bean.UnbindSettleCardInfo;
import com.albeza.albeza_v2.bean.UpdatePofitInfo;
import com.albeza.albeza_v2.bean.ValidateCardIdInfo;
import com.albeza.albeza_v2.bean.ViewDataTrendInfo;
import com.albeza.albeza_v2.bean.WithdrawDepositRsBean;
import com.albeza.albeza_v2.bean.WithdrawRecordInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface AlbezaApiService {

    // 登录接口
    @POST("login/")
    Observable<Result<LoginInfo.DataBean>> login(@Body Map<String, Object> params);

    // 获取公共数据
    @POST("publicData/getPublicData")
    Observable<Result<PubDataInfo.DataBean>> getPublicData();

    // 按URL获取数据流
    @Streaming
    @GET
    Observable<ResponseBody> downloadByUrl(@Url String fileUrl);

    //检查APP版本
    @Headers("isSkip: 10086")
    @POST("checkVersion")
    Observable<Result<CheckVersionInfo>> checkVersion();

    //退出登录
    @GET("logout/")
    Observable<Result<String>> logout();

    // 获取公告列表
    @POST("notice/getMsgList")
    Observable<Result<List<NoticeInfo.DataBean>>> getMsgList(@Body Map<String, Object> params);

    // 获取首页公告
    @POST("notice/getHomeMsg")
    Observable<Result<List<NoticeInfo.DataBean>>> getHomeMsg();

    // 商户汇总
    // 总计接口
    @GET("merchant/merchantSummary")
    Observable<Result<MerchantSummary.DataBean>> getMerchantSummary();

    // 商户汇总
    // 当日接口
    @GET("merchant/merchantSummaryToday")
    Observable<Result<MerchantSummary.DataBean>> getMerchantSummaryToday();

    // 用于下级代理商 总计接口
    @GET("merchant/countByDirectAgent/{pageNo}/{pageSize}")
    Observable<Result<List<AgentSummaryInfo.DataBean>>> countByDirectAgent(@Path("pageNo") int pageNo,
                                                                   @Path("pageSize") int pageSize);

    // 用于下级代理商 当日接口
    @GET("merchant/countTodayByDirectAgent/{pageNo}/{pageSize}")
    Observable<Result<List<AgentSummaryInfo.DataBean>>> countTodayByDirectAgent(@Path("pageNo") int pageNo,
                                                                        @Path("pageSize") int pageSize);

    // 用于业务类型统计
    @GET("merchant/countByBusinessProduct")
    Observable<Result<List<BusinessProductInfo.DataBean>>> countByBusinessProduct();

    // 机具下发与接收记录
    @POST("machinemanage/getSnSendAndRecInfo")
    Observable<Result<List<FlowRecordInfo.DataBean>>> getSnSendAndRecInfo(@Body Map<String, Object> params);

    // 机具下发与接收明细
    @POST("machinemanage/getSnSendAndRecDetail")
    Observable<Result<List<String>>> getSnSendAndRecDetail(@Body Map<String, Object> params);

    //设备管理
    @POST("machinemanage/manageTerminal")
    Observable<Result<DevicesManageInfo.DataBean>> manageTerminal(@Body Map<String, Object> params);

    //机具释放
    @POST("machinemanage/terminalRelease")
    Observable<Result<String>> releaseTerminal(@Body Map<String, Object> params);

    //查询活动类型
    @POST("machinemanage/getActivityTypes")
    Observable<Result<List<ActSubTypesInfo.DataBean>>> getActivityTypes();

    //所有条件一起查
    @POST("machinemanage/getAllByCondition")
    Observable<Result<List<DevicesManageListInfo.DataBean>>> getAllByCondition(@Body Map<String, Object> params);


    // 代理商进件模块
    // 查询该商户最近月交易信息接口
    @POST("order/monthSumTransAmount")
    Observable<Result<MonthSumTransAmountInfo.DataBean>> getMonthSumTransAmount(@Body Map<String, Object> params);

    // 所属代理商列表
    @GET("merchantInfo/getAgentTeams/{agent_no}")
    Observable<Result<List<AgentTeamsInfo>>> getAgentTeams(@Path("agent_no") String agent_no);

    // 进件商户产品列表
    @POST("merchantInfo/getMerProductList")
    Observable<Result<List<MerProductInfo.DataBean>>> getMerProductList(@Body Map<String, Object> params);

    // 系统商户参数
    @GET("merchant/queryMerchantParams")
    Observable<Result<MerchantParamsInfo.DataBean>> queryMerchantParams();


    // 业务模块
    //获取accessToken接口
    @POST("agentInfo/getFloor9Token")
    Observable<Result<String>> getFloor9Token(@Body Map<String, Object> params);

    //初始化业务服务
    @POST("agentInfo/getAgentServices")
    Observable<Result<List<AgentServicesInfo>>> getAgentServices(@Body Map<String, Object> params);


    // 代理商模块
    // 查询代理商列表或搜索代理商接口
    @POST("agentInfo/listAgentInfo/{pageNo}/{pageSize}")
    Observable<Result<List<AgentInfo>>> listAgentInfo(@Path("pageNo") int pageNo,
                                              @Path("pageSize") int pageSize,
                                              @Body Map<String, Object> params);

    // 查询代理商管理列表
    @POST("agentInfo/queryAgentInfoList")
    Observable<Result<AgentManagerInfo.DataBean>> queryAgentInfoList(@Body Map<String, Object> params);



    // 数据达成模块
    // 查询数据看板
    @GET("threeData/collectQuery")
    @Headers("isSkip: 10086")
    Observable<Result<ThreeDataCollectInfo.DataBean>> queryThreeDataCollect(@QueryMap Map<String, Object> params);

    // 团队选择列表
    @GET("threeData/teamSelectList")
    @Headers("isSkip: 10086")
    Observable<Result<List<ThreeDataTeamInfo.DataBean>>> teamSelectList();

    // 数据达成首页
    @POST("threeData/threeDataHome")
    Observable<Result<ThreeDatasInfo.DataBean>> getThreeDataHome(@Body Map<String, Object> params);

    // 数据达成明细查询
    @GET("threeData/detail")
    @Headers("isSkip: 10086")
    Observable<Result<ThreeDataDetaiIsInfo.DataBean>> queryThreeDataDetail(@QueryMap Map<String, Object> params);

    // 查询子代理商达成数据
    @Headers("isSkip: 10086")
    @POST("threeData/getChildrenAgent/{pageNo}/{pageSize}")
    Observable<Result<List<AgentInfo>>> getChildrenAgent(@Path("pageNo") int pageNo,
                                                 @Path("pageSize") int pageSize,
                                                 @Body Map<String, Object> params);

    // 代理商统计查询
    @POST("threeData/agentCensus")
    Observable<Result<List<AchievementDetailInfo.DataBean>>> getAgentCensus(@Body Map<String, Object> params);

    // 查询趋势
    @POST("threeData/trend")
    Observable<Result<DataTrendInfo.DataBean>> getDataTrend(@Body Map<String, Object> params);


    // 二级界面 达成明细
    @POST("threeDataDetail/{pageNo}/{pageSize}")
    Observable<Result<List<AchievementDetailInfo.DataBean>>> getThreeDataDetail(@Path("pageNo") int pageNo,
                                                                             @Path("pageSize") int pageSize,
                                                                             @Body Map<String, Object> params);


    // 分润模块
    // 获取分润基础参数
    @POST("profit/getProfitPubData")
    Observable<Result<GetProfitPubDataInfo.DataBean>> getProfitPubData(@Body Map<String, Object> params);

    // 查询分润余额
    @POST("profit/getProfitBalance")
    Observable<Result<ProfitBalanceInfo.DataBean>> getProfitBalance(@Body Map<String, Object> params);

    // 查询分润列表
    @POST("profit/getProfitList")
    Observable<Result<ProfitInfo.DataBean>> getProfitList(@Body Map<String, Object> params);

    // 查询某日的分润明细
    @POST("profit/getProfitDay")
    Observable<Result<ProfitDayInfo.DataBean>> getProfitDay(@Body Map<String, Object> params);

    // 查询分润趋势
    @POST("profit/getProfitTendency")
    Observable<Result<List<ProfitTrendInfo.DataBean>>> getProfitTendency(@Body Map<String, Object> params);

    // 申请提现
    @POST("profit/withdrawDeposit")
    Observable<Result<WithdrawDepositRsBean.DataBean>> withdrawDeposit(@Body Map<String, Object> params);

    //设置和修改提现密码
    @POST("profit/handlerCashPassword")
    Observable<Result<String>> handlerCashPassword(@Body Map<String, Object> params);

    // 获取提现功能开关
    @POST("profit/getWithdrawFunctionSwitch/{agent_no}")
    Observable<Result<GetWithdrawFunctionSwitchRsBean.DataBean>> getWithdrawFunctionSwitch(@Path("agent_no") String agentNo);

    // 获取功能开关
    @POST("profit/getFunctionSwitch")
    Observable<Result<Boolean>> getFunctionSwitch();

    // 获取用户分润明细
    @POST("profit/getProfitDetail")
    Observable<Result<ProfitAccInfo.DataBean>> getProfitDetail(@Body Map<String, Object> params);

    // 获取协议列表
    @GET("profit/agreementSignList")
    Observable<Result<List<AgreementSignListRsBean.DataBean>>> getAgreementSignList();

    // 签署协议接口
    @POST("profit/signAgreement")
    Observable<Result<String>> signAgreement(@Body Map<String, Object> params);



    // 产品模块
    @POST("merchantInfo/getServiceInfoByParams")//区域/产品/经营类型
    Observable<Result<ServiceInfo.DataBean>> getServiceInfoByParams(@Body Map<String, Object> params);

    //根据关键字查询满足条件的收款机构列表
    @POST("merchantInfo/getAcqMerInfoList")
    Observable<Result<AcqMerInfo.DataBean>> getAcqMerInfoList(@Body Map<String, Object> params);

    // 查询商户信息列表
    @POST("merchantInfo/getMerchantInfoList")
    Observable<Result<MerInfo.DataBean>> getMerchantInfoList(@Body Map<String, Object> params);

    //收款机构商户信息查询接口（根据申请单和收款机构查询）
    @GET("merchantInfo/getAcqMerInfoDetails/{acq_into_no}/{agent_no}")
    Observable<Result<AcqMerDetailInfo.DataBean>> getAcqMerInfoDetails(@Path("acq_into_no") String acqIntoNo,
                                                               @Path("agent_no") String agentNo);

    // 查询硬件产品
    @GET("merchantInfo/getHardProduct/{agent_no}")
    Observable<Result<List<HardWareInfo.DataBean>>> getHardProduct(@Path("agent_no") String agentNo);

    //查询mcc
    @GET("merchantInfo/getAcqMerMcc")
    Observable<Result<List<AcqMerMccInfo.DataBean>>> getAcqMerMcc();

    //基础信息校验接口
    @POST("merchantInfo/baseInfoCheck")
    Observable<Result<CheckBaseInfo>> checkBaseInfo(@Body Map<String, Object> params);

    // 按URL提交表单
    @FormUrlEncoded
    @POST
    Observable<ResultCallBack> postFormByUrl(@Url String url, @FieldMap Map<String, Object> params);

    // 按URL查询
    @GET
    Observable<ResultCallBack> queryByUrl(@Url String url, @QueryMap Map<String, Object> params);

    // 查询可替换的bp列表
    @GET("merchant/listCanReplaceBpInfo/{merchantNo}")
    Observable<Result<List<BpInfo.DataBean>>> listCanReplaceBpInfo(@Path("merchantNo") String merNo);

    // 查询代理商bp列表
    @GET("merchantInfo/getBpId/{agent_no}")
    Observable<Result<List<AgentBpInfo>>> getBpId(@Path("agent_no") String agentNo);

    //新增收款机构
    @Headers("isSkip: 10086")
    @Multipart
    @POST("merchantInfo/addAcqMerInfo")
    Observable<Result<String>> addAcqMerInfo(@Part("params") RequestBody params,
                                     @Part List<MultipartBody.Part> partList);

    // ==========各种代表子代理商信息的接口======================
    // 查询代理商基本信息
    @GET("agentInfo/queryAgentInfoByNo/{agent_no}")
    Observable<Result<AgentBaseInfo.DataBean>> queryAgentInfoByNo(@Path("agent_no") String agent_no);

    // 获取代理商产品
    @GET("agentInfo/getAgentProductList/{agent_no}")
    Observable<Result<List<AgentProductInfo>>> getAgentProductList(@Path("agent_no") String agent_no);

    // 查询代理商费率
    @GET("agentInfo/getAgentRateList/{agent_no}")
    Observable<Result<List<AgentRateInfo>>> getAgentRateList(@Path("agent_no") String agent_no);

    // 查询代理商浮动费率
    @GET("agentInfo/getAgentShareApiList/{agent_no}")
    Observable<Result<List<AgentShareRateInfo>>> getAgentShareApiList(@Path("agent_no") String agent_no);

    // 查询代理商浮动额度
    @GET("agentInfo/getAgentQuotaList/{agent_no}")
    Observable<Result<List<AgentQuotaInfo>>> getAgentQuotaList(@Path("agent_no") String agent_no);

    // 查询商户进件项详情
    @POST("merchantInfo/queryMerItemDetails")
    Observable<Result<InsertMerDetailInfo.DataBean>> queryMerItemDetails(@Body Map<String, Object> params);

    // ==========商户进件信息的接口======================
    //两证识别
    @GET("merchantInfo/validateCard/{id_card_no}")
    Observable<Result<ValidateCardIdInfo>> validateCard(@Path("id_card_no") @NonNull String id_card_no);

    //校验结算账户账号
    @GET("merchantInfo/checkSettleAccountNo/{settleAccountNo}")
    Observable<Result<OpenBankNameInfo>> checkSettleAccountNo(@Path("settleAccountNo") @NonNull String settleAccountNo);

    //收款进件基础信息
    @GET("merchant/getMerchantDetails/{merchantNo}")
    Observable<Result<MenchantDetailInfo.DataBean>> getMerchantDetails(@Path("merchantNo") String merchantNo);



    //查询银行、支行信息
    @POST("merchantInfo/getBankAndCnap")
    Observable<Result<BankAndCnapInfo.DataBean>> getBankAndCnap(@Body Map<String, Object> params);


    //新增商户
    @Headers("isSkip: 10086")
    @Multipart
    @POST("merchantInfo/insertMerchantInfo")
    Observable<Result<String>> insertMerchantInfo(
            @Part("params") RequestBody params,
            @Part List<MultipartBody.Part> partList);

    //更新商户
    @Headers("isSkip: 10086")
    @Multipart
    @POST("merchantInfo/updateMerchantInfo/{merchantNo}")
    Observable<Result<String>> updateMerchantInfo(@Part("params") RequestBody params,
                                          @Part List<MultipartBody.Part> partList,
                                          @Path("merchantNo") String merchantNo);

    //业务产品替换
    @POST("merchant/replaceBusinessProduct")
    Observable<Result<String>> replaceBusinessProduct(@Body Map<String, Object> params);

    // 初始化特殊商户申请
    @POST("merchantInfo/initApplySpecialMer/{merchantNo}")
    Observable<Result<AcqMerDetailInfo.DataBean>> initApplySpecialMer(@Path("merchantNo") String merchantNo,
                                                              @Body Map<String, Object> params);


    // 我的APP
    // 查询admin_app用户的所有权限app信息
    @POST("publicData/getAppInfo")
    Observable<Result<List<AppInfo>>> getAppInfo();

    // 商户管理
    // 搜索商户列表接口
    @POST("merchant/listMerchantInfo/{pageNo}/{pageSize}")
    Observable<Result<List<MerchantManagerInfo.DataBean>>> listMerchantInfo(@Path("pageNo") int pageNo,
                                                                    @Path("pageSize") int pageSize,
                                                                    @Body Map<String, Object> params);

    // 条件搜索商户列表
    @POST("merchant/wildcardMerList")
    Observable<Result<List<MerFilterInfo.DataBean>>> wildcardMerList(@Body Map<String, Object> params);

    // 服务商储蓄卡信息保存接口
    @POST("settleCard/saveAgentSettleCard")
    Observable<Result<String>> saveAgentSettleCard(@Body Map<String, Object> params);

    // 查询是否可以添加结算卡
    @POST("settleCard/canSaveSettleCard")
    Observable<Result<String>> canSaveSettleCard();

    //首页Banner
    @POST("banner/findBanner")
    Observable<Result<List<BannerInfo.DataBean>>> findBanner();

    //查询(代理商/服务商)提现记录
    @POST("settleCard/queryWithdrawRecordList/{pageNo}/{pageSize}")
    Observable<Result<WithdrawRecordInfo.DataBean>> queryWithdrawRecordList(@Path("pageNo") String pagNo,
                                                                    @Path("pageSize") String pageSize,
                                                                    @Body Map<String, Object> params);

    //移除银行卡
    @POST("settleCard/removeSettleCard")
    Observable<Result<UnbindSettleCardInfo>> removeSettleCard(@Body Map<String, Object> params);

    // 设置结算卡为默认结算卡
    @POST("settleCard/defaultSettleCard")
    Observable<Result<String>> defaultSettleCard(@Body Map<String, Object> params);

    //查询所有银行
    @POST("settleCard/getBankInfoList")
    Observable<Result<BankListInfo.DataBean>> getBankInfoList();

    // 查询已绑定结算卡列表
    @POST("settleCard/getSettlementCardList")
    Observable<Result<List<BankCardInfo.DataBean>>> getSettlementCardList();

    // 查询用户列表
    @POST("user/queryUserList/{pageNo}/{pageSize}")
    Observable<Result<PersonInfo.DataBean>> queryUserList(@Path("pageNo") int pageNo,
                                                  @Path("pageSize") int pageSize,
                                                  @Body Map<String, Object> params);

    // 修改代理商用户信息
    @POST("user/updateAgentUserInfo")
    Observable<Result<String>> updateAgentUserInfo(@Body Map<String, Object> params);

    // 保存代理商用户信息
    @POST("user/saveAgentUserInfo")
    Observable<Result<String>> saveAgentUserInfo(@Body Map<String, Object> params);

    //发送短信验证码接口
    @POST("setting/sendSmsValidateCode")
    Observable<Result<String>> sendSmsValidateCode(@Body Map<String, Object> params);

    //操作安全登录手机
    @POST("setting/operateSafePhone")
    Observable<Result<String>> operateSafePhone(@Body Map<String, Object> params);

    //操作安全密码
    @POST("setting/operateSafePassword")
    Observable<Result<String>> operateSafePassword(@Body Map<String, Object> params);

    // ==========表单系统模块接口======================
    //查询问题或意见反馈的标题
    @POST("problem/getProblemTypeList")
    Observable<Result<ProblemTypeInfo.DataBean>> getProblemTypeList();

    // 获取图形验证码
    @GET("setting/loadCaptcha")
    Observable<ResponseBody> loadCaptcha();

    // 重新获取图形验证码
    @GET("setting/loadCaptcha")
    Observable<ResponseBody> refreshCaptcha();

    //查询标准码下拉框选择的内容
    @GET("surveyOrderInfo/selectBySysKey/{sysKey}")
    Observable<Result<List<SelectOptionInfo>>> selectBySysKey(@Path("sysKey") @NonNull String sysKey);


    //问题反馈提交
    @Headers("isSkip: 10086")
    @Multipart
    @POST("problem/submitFeedback")
    Observable<Result<String>> submitFeedback(@PartMap Map<String, Object> params, @Part List<MultipartBody.Part> partList);

    // 查询表单列表接口
    @POST("surveyOrderInfo/selectSurveyOrderByConditions/{pageNo}/{pageSize}")
    Observable<Result<SurveyOrderInfo>> selectSurveyOrderByConditions(@Path("pageNo") int pageNo,
                                                              @Path("pageSize") int pageSize,
                                                              @Body Map<String, Object> params);

    // 查询工单回复记录
    @GET("surveyOrderInfo/selectReplyRecord/{pageNo}/{pageSize}/{order_no}")
    Observable<Result<ReplayRecordInfo>> selectReplyRecord(@Path("pageNo") int pageNo,
                                                   @Path("pageSize") int pageSize,
                                                   @Path("order_no") @NonNull String order_no);

    //更新工单状态回复标识接口
    @GET("surveyOrderInfo/updateReplyStatus/{order_no}/{agent_no}")
    Observable<Result<CommInfo>> updateReplyStatus(@Path("order_no") @NonNull String order_no,
                                           @Path("agent_no") @NonNull String agent_no);

    // 查询工单详情
    @GET("surveyOrderInfo/selectSurveyOrderDetail/{order_no}")
    Observable<Result<SurveyOrderDetailInfo>> selectSurveyOrderDetail(@Path("order_no") @NonNull String order_no);

    // 添加或更新工单回复接口
    @Headers("isSkip: 10086")
    @Multipart
    @POST("surveyOrderInfo/insertOrUpdateReply")
    Observable<Result<InsertOrUpdateReplyInfo>> insertOrUpdateReply(@Part("params") RequestBody params,
                                                            @Part List<MultipartBody.Part> partList);


    // ==========升级包模块接口======================
    // 查询升级管理的数据
    @GET("agentInfo/selectAgentShare/{shareId}/{pageNo}/{pageSize}")
    Observable<Result<UpdatePofitInfo.DataBean>> selectAgentShare(@Path("shareId") long shareId,
                                                          @Path("pageNo") int pageNo,
                                                          @Path("pageSize") int pageSize);

    // 代理商升级
    @POST("agentInfo/updateAgentShare")
    Observable<Result<String>> updateAgentShare(@Body Map<String, Object> params);

    // ==========申请终端模块接口======================
    // 查询申请终端的记录列表
    @POST("terminalApplyRecord/getTerminalApplyRecord/{pageNo}/{pageSize}")
    Observable<Result<TerminalApplyRecordInfo.DataBean>> getTerminalApplyRecordPage(@Path("pageNo") int pageNo,
                                                                            @Path("pageSize") int pageSize,
                                                                            @Body Map<String, Object> params);

    // 终端的申请记录列表计数接口
    @GET("terminalApplyRecord/countTerminalApplyRecord/{user_id}")
    Observable<Result<String>> countTerminalApplyRecord(@Path("user_id") @NonNull String user_id);

    // 申请终端的添加修改接口
    @POST("terminalApplyRecord/updateModifyTerminalApplyRecord")
    Observable<Result<String>> updateModifyTerminalApplyRecord(@Body Map<String, Object> params);

    // ==========NFC活动码===================
    // 查询NFC活动码列表接口
    @POST("activationCode/listNfcActivationCode/{pageNo}/{pageSize}")
    Observable<Result<ActCodeListInfo.DataBean>> listNfcActivationCodes(@Path("pageNo") String pageNo,
                                                          @Path("pageSize") String pageSize,
                                                          @Body Map<String, Object> params);

    //分配NFC活动码和归属代理商接口
    @POST("activationCode/divideNfcActivationCodeTo/{operateAgentNo}")
    Observable<Result<ActCodeResultInfo.DataBean>> divideNfcActivationCode(@Path("operateAgentNo") String operateAgentNo,
                                                             @Body Map<String, Object> params);

    // 父码汇总
    @POST("activationCode/summaryParentCode")
    Observable<Result<ParentCodeInfo.DataBean>> summaryParentCode();

    // 给下级代理商分配父码接口
    @POST("activationCode/assignParentCode")
    Observable<Result<ActCodeResultInfo.DataBean>> assignParentCode(@Body Map<String, Object> params);

    // 回收下级代理商的父码
    @POST("activationCode/recoveryParentCode")
    Observable<Result<ActCodeResultInfo.DataBean>> recoveryParentCode(@Body Map<String, Object> params);

    //回收子码
    @POST("activationCode/recoveryNfcActivation")
    Observable<Result<ActCodeResultInfo.DataBean>> recoveryNfcActivation(@Body Map<String, Object> params);

    // 获取活动码的base64海报
    @POST("activationCode/getActCodePosteraliImgBase64")
    Observable<Result<String>> getActCodePosterImageBase64(@Body Map<String, Object> params);


    // 交易查询模块
    // 收款交易明细查询
    @POST("order/queryTransOrderForPage/{pageNo}/{pageSize}")
    Observable<Result<TransDetailInfo.DataBean>> queryTransOrderForPage(@Path("pageNo") int pageNo,
                                                                @Path("pageSize") int pageSize,
                                                                @Body Map<String, Object> params);

    // 收款交易明细统计
    @POST("order/groupSummaryTransOrder")
    Observable<Result<TransCollectInfo.DataBean>> groupSummaryTransOrder(@Body Map<String, Object> params);

    // 查询交易订单详情
    @GET("order/showOrderDetail/{orderNo}")
    Observable<Result<TransOrderDetailInfo.DataBean>> showOrderDetail(@Path("orderNo") String orderNo);

    // 查询交易订单数据详情
    @POST("order/transOrderDataDetail")
    Observable<Result<TransOrderDataDetailInfo.DataBean>> transOrderDataDetail(@Body Map<String, Object> params);


    //查询产品(列表)
    @POST("merchant/listBusinessProduct")
    Observable<Result<List<ProductInfo>>> listBusinessProduct(@Body Map<String, Object> params);


    // ==========登录和设置密码模块接口======================
    //设置和修改登录密码
    @POST("setting/updateLoginPwd")
    Observable<Result<String>> updateLoginPwd(@Body Map<String, Object> params);

    //忘记安全密码
    @POST("setting/forgetSafePassword")
    Observable<Result<String>> forgetSafePassword(@Body Map<String, Object> params);

    // 第一步忘记登录密码
    @POST("setting/seekLoginPwdFirst")
    Observable<Result<SeekLoginPwdInfo.DataBean>> seekLoginPwdFirst(@Body Map<String, Object> params);

    // 第二步忘记登录密码
    @POST("setting/seekLoginPwdSecond")
    Observable<Result<String>> seekLoginPwdSecond(@Body Map<String, Object> params);

    // ====================获取邀请好友返回的绑定成功和收益==========================================
    //邀请好友绑定的商户
    @POST("superPush/getOldSuperPushList")
    Observable<Result<InviteFriendsInfo.DataBean>> getOldSuperPushInviteList(@Body Map<String, Object> params);

    //邀请好友绑定收益
    @POST("superPush/getOldSuperPushList")
    Observable<Result<TransactionIncomeInfo.DataBean>> getOldSuperPushIncomeList(@Body Map<String, Object> params);

    // 获取CJT参数
    @GET("agentInfo/cjtParams/{clientFlag}")
    Observable<Result<CJTParams.DataBean>> getCjtParams(@Path("clientFlag") String clientFlag);

    //======================= app首页接口 ======================================
    //获取app首页数据
    @GET("order/loadIndexData")
    Observable<Result<LoadIndexDataInfo.DataBean>> loadIndexData();

    //app首页查询数据展示
    @POST("data/viewDataTrend")
    Observable<Result<ViewDataTrendInfo.DataBean>> viewDataTrend(@Body Map<String, Object> params);


    // =================预警信息===================================================
    @POST("data/queryMerchantEarlyWarning")
    Observable<Result<List<MerchantWarning>>> queryMerchantEarlyWarning(@Body Map<String, Object> params);

    //====================代理商推广接口=================================================
    //新增代理商
    @POST("agentInfo/insertAgent")
    Observable<Result<ValidateCardIdInfo>> insertAgent(@Body Map<String, Object> params);

    //获取海报
    @GET("agentInfo/selectPoster")
    Observable<Result<List<ShowBill>>> selectPoster();

    //查询返现记录
    @GET("agentInfo/selectHappyBack/{agentNo}")
    Observable<Result<List<HappyBackInfo>>> selectHappyBack(@Path("agentNo") String agentNo);

}
