/*
 * Declares the call shapes for the program's requests as nested generic interfaces. Each has
 * exactly one method, onResult, which takes the request's inputs and, always last, a callback
 * typed by the interface's T. Because inputs and callback arrive together, an implementation can
 * start the work and report through that callback later. Most interfaces use ResultCallback; some
 * use CodedResultCallback or PagedResultCallback, and a handler must match the declared one. Many
 * nested types share one signature but stay distinct types: a lambda fits any of them, yet an
 * instance of one cannot stand in for another.
 */
package com.albeza.albeza_v2.callback;

import android.support.annotation.NonNull;

import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.bean.AgentBpInfo;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;
import com.albeza.albeza_v2.bean.SelectBySyskeyInfo;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.constants.QueryFilterTypes;
import com.albeza.albeza_v2.constants.SettlementQuery;
import com.albeza.albeza_v2.constants.TypeValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nested interfaces here are implicitly public and static, so they are named as
 * ApiCallbacks.RateCallback and so on and need no enclosing instance. Any implementation of
 * ApiCallbacks is also a Callbacks.
 */
public interface ApiCallbacks extends Callbacks {

    interface RateCallback<T> {
        /**
         * Takes no inputs besides the callback. T is chosen at each use site, so two RateCallback
         * instances can deliver different result types.
         */
        void onResult(ResultCallback<T> callback);
    }

    /**
     * Same signature as RateCallback but a separate type, so an object built as one is not
     * accepted where the other is declared; a lambda can target either.
     */
    interface QuotaCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface LoginCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface UploadCallback<T> {
        /**
         * t comes before f, and both are String, so swapping them at a call site still compiles
         * and shows up only in the result.
         */
        void onResult(String t, String f, ResultCallback<T> callback);
    }

    interface ProfileCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface DeleteCallback<T> {
        /**
         * Only the order tells p0 from p1. AccountPairCallback, TerminalCallback and
         * TwoStringResultCallback have the same signature but remain separate types.
         */
        void onResult(String p0, String p1, ResultCallback<T> callback);
    }


    interface SixStringCallback<T> {
        void onResult(String m, String t, String u, @NonNull String d, @NonNull String p, ResultCallback<T> callback);
    }

    interface TripleStringResultCallback<T> {
        /**
         * Three Strings a, b, c, then the callback. Several three-String interfaces below share
         * this signature under other parameter names.
         */
        void onResult(String a, String b, String c, ResultCallback<T> callback);
    }

    interface AccountPairCallback<T> {
        void onResult(String p0, String p1, ResultCallback<T> callback);
    }

    interface TerminalCallback<T> {
        void onResult(String p0, String p1, ResultCallback<T> callback);
    }

    interface BankListCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface AcqMerchantDetailCallback<T> {
        /**
         * The first argument is the nested bean AcqMerDetailInfo.DataBean.AcqMerInfoBean. The map
         * is declared as HashMap, not Map, so a caller holding another Map implementation must
         * copy it into a HashMap first.
         */
        void onResult(AcqMerDetailInfo.DataBean.AcqMerInfoBean merInfo,
                      HashMap<String, String> mapBusMerInfo, ResultCallback<T> callback);
    }

    interface StringFieldCallback<T> {
        /**
         * Several single-String interfaces that follow share the signature (String,
         * ResultCallback). Parameter names are not part of a Java type, so which one applies is
         * set only by the interface named at the use site.
         */
        void onResult(String value, ResultCallback<T> callback);
    }

    interface StringResultCallback<T> {
        void onResult(String merchantNo, ResultCallback<T> callback);
    }

    interface StringReloadCallback<T> {
        void onResult(String merchantNo, ResultCallback<T> callback);
    }

    interface StringCancelCallback<T> {
        void onResult(String orderId, ResultCallback<T> callback);
    }

    interface StringRemoveCallback<T> {
        void onResult(String orderId, ResultCallback<T> callback);
    }

    interface AgentBpListCallback<T> {
        /**
         * Takes an ArrayList rather than a List. A list of another kind, such as the result of
         * Arrays.asList, has to be copied into an ArrayList before the call.
         */
        void onResult(ArrayList<AgentBpInfo> list, ResultCallback<T> callback);
    }

    interface StringActionCallback<T> {
        void onResult(String merchantNo, ResultCallback<T> callback);
    }

    interface StringConfirmCallback<T> {
        void onResult(String merchantNo, ResultCallback<T> callback);
    }

    interface StringCheckCallback<T> {
        void onResult(String merchantNo, ResultCallback<T> callback);
    }

    interface StringRejectCallback<T> {
        void onResult(String merchantNo, ResultCallback<T> callback);
    }

    interface StringSimpleCallback<T> {
        void onResult(String userName, ResultCallback<T> callback);
    }

    interface StringFetchCallback<T> {
        void onResult(String merchantNo, ResultCallback<T> callback);
    }

    interface StringSearchCallback<T> {
        void onResult(String merchantNo, ResultCallback<T> callback);
    }

    interface NonNullStringFetchCallback<T> {
        void onResult(@NonNull String encodedParams, ResultCallback<T> callback);
    }

    interface NonNullStringQueryCallback<T> {
        void onResult(@NonNull String params, ResultCallback<T> callback);
    }

    interface NonNullStringSubmitCallback<T> {
        void onResult(@NonNull String params, ResultCallback<T> callback);
    }

    interface StringAcceptCallback<T> {
        void onResult(String merchantNo, ResultCallback<T> callback);
    }

    interface MapSubmitCallback<T> {
        /**
         * Values are Object, so code reading the map must cast each value, and a wrong type fails
         * only at that cast with ClassCastException. The other Map-plus-callback interfaces below
         * have the same signature.
         */
        void onResult(Map<String, Object> params, ResultCallback<T> callback);
    }

    interface NonNullMapCallback<T> {
        void onResult(@NonNull Map<String, Object> params, ResultCallback<T> callback);
    }

    interface NonNullIntMapCallback<T> {
        /**
         * pageNo and pageSize come first, then the filter map. The signature matches
         * PagedListCallback, yet the two are separate types.
         */
        void onResult(@NonNull int pageNo, @NonNull int pageSize, @NonNull Map<String, Object> params, ResultCallback<T> callback);
    }

    interface AddressCallback<T> {
        void onResult(String productCode, String addressType, ResultCallback<T> callback);
    }

    interface IntStringDataCallback<T> {
        /**
         * Reports through CodedResultCallback rather than ResultCallback, so a handler written for
         * ResultCallback does not fit here without adapting it.
         */
        void onResult(int productId, String productCode, CodedResultCallback<T> callback);
    }

    interface StringPairCallback<T> {
        void onResult(String productCode, String authToken, ResultCallback<T> callback);
    }

    interface IntPairCallback<T> {
        /**
         * Despite the name, two ints and a String come before the callback. merchantNo is an int
         * here, while other interfaces take a String merchantNo. A caller holding the String form
         * must convert it, and Integer.parseInt throws NumberFormatException on non-numeric text.
         */
        void onResult(int productId, int merchantNo, String authToken, ResultCallback<T> callback);
    }

    interface OrderCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface RefundCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface SextStringQueryCallback<T> {
        /**
         * Six Strings in the order orderId, refundAmount, remark, deviceId, rechargeId,
         * expenseCode. refundAmount is text, not a number, so the type does no parsing or
         * formatting of it.
         */
        void onResult(String orderId, String refundAmount, String remark, String deviceId, String rechargeId, String expenseCode, ResultCallback<T> callback);
    }

    interface MerchantSubmitCallback<T> {
        /**
         * Same parameter types, in the same order, as MerchantSaveCallback and
         * ThreeStringEightNonNullCallback. A change to this request shape has to be repeated in
         * each of them to keep them aligned.
         */
        void onResult(String userName,
                      InsertMerParams.MerInfo merInfo,
                      InsertMerParams.MerBusPro merBusPro,
                      InsertMerParams.MerCardInfo merCardInfo,
                      List<ServiceInfo.DataBean.ServiceRateBean> serviceRateList,
                      List<ServiceInfo.DataBean.ServiceQuotaBean> serviceQuota,
                      List<InsertMerParams.MerRequireItem> merRequireList,
                      List<ServiceInfo.DataBean.ServiceInfoBean> serviceInfoBeanList,
                      List<String> uploadImageArray,
                      ResultCallback<T> callback);
    }

    interface MerchantSaveCallback<T> {
        void onResult(String userName,
                      InsertMerParams.MerInfo merInfo,
                      InsertMerParams.MerBusPro merBusPro,
                      InsertMerParams.MerCardInfo merCardInfo,
                      List<ServiceInfo.DataBean.ServiceRateBean> serviceRateList,
                      List<ServiceInfo.DataBean.ServiceQuotaBean> serviceQuota,
                      List<InsertMerParams.MerRequireItem> merRequireList,
                      List<ServiceInfo.DataBean.ServiceInfoBean> serviceInfoBeanList,
                      List<String> uploadImageArray,
                      ResultCallback<T> callback);
    }

    interface TwoStringBindCallback<T> {
        void onResult(String orderId1, String SStatusId, ResultCallback<T> callback);
    }

    interface MapBindCallback<T> {
        void onResult(Map<String, Object> params, ResultCallback<T> callback);
    }

    interface IntsAndStringsCallback<T> {
        void onResult(@NonNull int unionpayFund, @NonNull int allpayFund, @NonNull String purchaseUnionpayFund, String purchaseAllpayFund, String rechargeId, ResultCallback<T> callback);
    }

    interface MapUnbindCallback<T> {
        void onResult(Map<String, Object> params, ResultCallback<T> callback);
    }

    interface StringMapCallback<T> {
        void onResult(String authToken, Map<String, Object> params, ResultCallback<T> callback);
    }

    interface IntInCallback<T> {
        void onResult(int outPutId, int status, ResultCallback<T> callback);
    }

    interface TripleStringFetchCallback<T> {
        void onResult(String date, String date1, String date2, ResultCallback<T> callback);
    }

    interface LongIntCallback<T> {
        /**
         * u is a long while i and j are ints, so u can hold values past Integer.MAX_VALUE
         * (2147483647) and i or j cannot. A long passed for i or j needs an explicit cast, which
         * drops its high bits.
         */
        void onResult(long u, int i, int j, ResultCallback<T> callback);
    }

    interface MapDetailCallback<T> {
        void onResult(Map<String, Object> map, ResultCallback<T> callback);
    }

    interface IntMapImportCallback<T> {
        void onResult(int merchantId, int productId, Map<String, Object> params, ResultCallback<T> callback);
    }

    interface NonNullStringImportCallback<T> {
        void onResult(String authToken, @NonNull ResultCallback<T> callback);
    }

    interface IntStringNonNullCallback<T> {
        /**
         * Same inputs as IntStringNonNullCallback2. This one reports through ResultCallback and
         * that one through CodedResultCallback, so their handlers are not interchangeable.
         */
        void onResult(int awardId,
                      int status,
                      @NonNull String remark,
                      @NonNull ResultCallback<T> callback);
    }

    interface StringLookupCallback<T> {
        void onResult(String deviceId, ResultCallback<T> callback);
    }

    interface MapQueryCallback<T> {
        void onResult(Map<String, Object> params, ResultCallback<T> callback);
    }

    interface MapDeleteCallback<T> {
        void onResult(Map<String, Object> params, ResultCallback<T> callback);
    }

    interface MapSaveCallback<T> {
        void onResult(Map<String, Object> params, ResultCallback<T> callback);
    }

    interface StringImportCallback<T> {
        void onResult(String filePath, ResultCallback<T> callback);
    }

    interface SimpleExportCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface IntPairCountCallback<T> {
        void onResult(int page, int pageSize, ResultCallback<T> callback);
    }

    interface NonNullStringCallback<T> {
        void onResult(@NonNull String params, ResultCallback<T> callback);
    }

    interface StatusCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface TwoStringQueryCallback<T> {
        void onResult(String title, String params, ResultCallback<T> callback);
    }

    interface SimpleDownloadCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface CardListCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface AccountQueryCallback<T> {
        void onResult(String cardIndex, ResultCallback<T> callback);
    }

    interface MapCreateCallback<T> {
        void onResult(Map<String, Object> params, ResultCallback<T> callback);
    }

    interface SimpleCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface MapUpdateCallback<T> {
        void onResult(Map<String, Object> params, ResultCallback<T> callback);
    }

    interface SettleCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface SummaryCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface ReportCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface SimpleQueryCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface SimpleRefreshCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface SimpleLoadCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface SimpleCheckCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface MapListCallback<T> {
        /**
         * The List<String> named very travels beside the map as its own argument, not as one of
         * the map's entries.
         */
        void onResult(Map<String, Object> map, List<String> very, ResultCallback<T> callback);
    }

    interface MapSyncCallback<T> {
        void onResult(Map<String, Object> params, ResultCallback<T> callback);
    }

    interface StringMapDataCallback<T> {
        /**
         * Reports through CodedResultCallback, as do MapDataCallback and StringMapDetailCallback
         * that follow; they differ in taking a String, a map, or two Strings plus a map.
         */
        void onResult(String merchantNo, CodedResultCallback<T> callback);
    }

    interface MapDataCallback<T> {
        void onResult(Map<String, Object> params, CodedResultCallback<T> callback);
    }

    interface StringMapDetailCallback<T> {
        void onResult(String query, String data, Map<String, Object> metadata, CodedResultCallback<T> callback);
    }

    interface TripleStringSearchCallback<T> {
        void onResult(String balance, String total, String credit, ResultCallback<T> callback);
    }

    interface TripleStringQueryCallback<T> {
        void onResult(String first, String second, String third, ResultCallback<T> callback);
    }

    interface IntStringNonNullCallback2<T> {
        void onResult(int val, int count, @NonNull String required, @NonNull CodedResultCallback<T> callback);
    }

    interface IntStringDetailCallback<T> {
        /**
         * onError and onLoading are plain Strings passed as data, not hooks. The only callback is
         * the last parameter, a CodedResultCallback.
         */
        void onResult(int val, int count, String required, String onError, String onLoading, CodedResultCallback<T> callback);
    }

    interface ContactCallback<T> {
        void onResult(String name, String number, ResultCallback<T> callback);
    }

    interface ThreeStringCallback<T> {
        void onResult(String m, String t, String u, ResultCallback<T> callback);
    }

    interface FiveStringCallback<T> {
        void onResult(String first, String second, String third, String fourth, String fifth, ResultCallback<T> callback);
    }

    interface EightStringCallback<T> {
        /**
         * Eight Strings in positional order, with the same signature as OctupleStringCallback.
         * Code moved between the two needs only its declared type changed.
         */
        void onResult(String first, String second, String third, String fourth,
                      String fifth, String sixth, String seventh, String eighth,
                      ResultCallback<T> callback);
    }

    interface PhoneVerifyCallback<T> {
        void onResult(String mobile, String cardIndex, ResultCallback<T> callback);
    }

    interface QuadStringCallback<T> {
        void onResult(String action, String operatorId, String scopeType, String userName, ResultCallback<T> callback);
    }

    interface BankCardCallback<T> {
        void onResult(String bankCard, String cardType, ResultCallback<T> callback);
    }

    interface IntStringsQueryCallback<T> {
        void onResult(int coordiantes, int distance, String merchantNo, String validityDate, String repaymentDate, ResultCallback<T> callback);
    }

    interface IntTwoStringCallback<T> {
        void onResult(int page, int pageSize, String first, String second, ResultCallback<T> callback);
    }

    interface IntFourStringCallback<T> {
        void onResult(int page, int pageSize, String first, String second, String third, String fourth, ResultCallback<T> callback);
    }

    interface MapRefreshCallback<T> {
        void onResult(Map<String, Object> params, ResultCallback<T> callback);
    }

    interface SimpleAckCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface SimpleRetryCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface TwoStringCallback<T> {
        void onResult(String merchantNo, String coordinateNo, ResultCallback<T> callback);
    }

    interface IntMapBundleCallback<T> {
        /**
         * Paged by offset and limit rather than page and size, with filters as a separate map;
         * reports through PagedResultCallback.
         */
        void onResult(int offset, int limit, Map<String, Object> filters, PagedResultCallback<T> callback);
    }

    interface TaggedParamsCallback<T> {
        /**
         * page is a String here, unlike the int page of the other paged interfaces, so an int must
         * be converted; for example, String.valueOf(2) gives "2". type carries
         * SettlementQuery.TypeDef, but annotations do not check values at run time, so any String
         * still reaches the implementation.
         */
        void onResult(@SettlementQuery.TypeDef String type, String startMonth, String endMonth, String page, PagedResultCallback<T> callback);
    }

    interface ProfileFieldsCallback<T> {
        /**
         * Seven Strings, including the province, city and area ids as text, then the ints owner,
         * tenant and debt. The result is reported through PagedResultCallback.
         */
        void onResult(String principal,
                      String principalCode,
                      String businessProvinceId, String businessCityId, String businessAreaId,
                      String address,
                      String addressDetail,
                      int owner,
                      int tenant,
                      int debt,
                      PagedResultCallback<T> callback);

    }

    interface SimpleEnableCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface SimpleDisableCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface ReplayRecordCallback<T> {
        /**
         * Mixes kinds of input: two time Strings, a boolean, one ReplayRecordInfo.ListBean and two
         * List<String>. Only the callback is annotated, so null lists draw no lint warning.
         */
        void onResult(String statTime,
                      String endTime,
                      boolean userStat,
                      ReplayRecordInfo.ListBean listBen,
                      List<String> acqEnn,
                      List<String> typeFields,
                      @NonNull ResultCallback<T> callback);
    }

    interface SelectBySyskeyCallback<T> {
        void onResult(int type,
                      int id,
                      @NonNull SelectBySyskeyInfo message,
                      @NonNull ResultCallback<T> callback);
    }

    interface NonNullStringPushCallback<T> {
        void onResult(@NonNull String filePath, @NonNull ResultCallback<T> callback);
    }

    interface NonNullStringPullCallback<T> {
        void onResult(@NonNull String params, @NonNull ResultCallback<T> callback);
    }

    interface AddressCallback2<T> {
        void onResult(String merchantNo,
                      String brand,
                      String branch,
                      String addressType,
                      ResultCallback<T> callback);
    }

    interface TaggedStringResultCallback<T> {
        void onResult(@SettlementQuery.TypeDef String params, ResultCallback<T> callback);
    }

    interface TaggedIntSimpleCallback<T> {
        void onResult(int key, int level, @TypeValues.TypeFlag String type, ResultCallback<T> callback);
    }

    interface NonNullResultCallback<T> {
        void onResult(@NonNull ResultCallback<T> callback);
    }

    interface NonNullStatusCallback<T> {
        void onResult(@NonNull ResultCallback<T> callback);
    }

    interface NonNullCodedCallback<T> {
        /**
         * Same signature as NonNullDataCallback, but the two are separate types, so an instance of
         * one is not accepted as the other.
         */
        void onResult(@NonNull CodedResultCallback<T> callback);
    }

    interface StringPairNonNullCallback<T> {
        void onResult(String merchantNo,
                      String params, @NonNull ResultCallback<T> callback);
    }

    interface ThreeIntCallback<T> {
        /**
         * All three ids are int, so swapped arguments compile and the mistake shows only in the
         * result.
         */
        void onResult(int parentId,
                      int childId,
                      int levelId,
                      @NonNull CodedResultCallback<T> callback);
    }

    interface TwoNonNullStringCallback<T> {
        void onResult(@NonNull String origMerchantNo,
                      @NonNull String businessCode, @NonNull ResultCallback<T> callback);
    }

    interface NonNullNoticeCallback<T> {
        void onResult(@NonNull ResultCallback<T> callback);
    }

    interface NonNullRetryCallback<T> {
        void onResult(@NonNull ResultCallback<T> callback);
    }

    interface NonNullAckCallback<T> {
        void onResult(@NonNull ResultCallback<T> callback);
    }

    interface NonNullCloseCallback<T> {
        void onResult(@NonNull ResultCallback<T> callback);
    }

    interface TaggedIntCallback<T> {
        void onResult(int page,
                      int pageSize,
                      @TypeValues.TypeFlag String status,
                      ResultCallback<T> callback);
    }

    interface StringNonNullQueryCallback<T> {
        void onResult(String custInfoType,
                      @NonNull String code,
                      String expenseType,
                      String orderId,
                      String queryType,
                      @NonNull ResultCallback<T> callback);
    }

    interface TaggedStringPairCallback<T> {
        void onResult(String params,
                      @QueryFilterTypes.FilterTypeDef String type,
                      ResultCallback<T> callback);
    }

    interface ThreeNonNullCallback<T> {
        /**
         * Despite the name, two Strings and the callback. cash and profitAmount are text, so the
         * amounts keep whatever formatting the caller gives them.
         */
        void onResult(@NonNull String cash,
                      @NonNull String profitAmount,
                      @NonNull ResultCallback<T> callback);
    }


    interface CodeCallback<T> {
        void onResult(String cardId, ResultCallback<T> callback);
    }

    interface IntPairResultCallback<T> {
        void onResult(int pageNo, int pageSize, ResultCallback<T> callback);
    }

    interface IntStringPairCallback<T> {
        void onResult(int first, int second, String agent, String agentLevel, ResultCallback<T> callback);
    }

    interface MapFetchCallback<T> {
        void onResult(Map<String, Object> params, ResultCallback<T> callback);
    }

    interface MapLoadCallback<T> {
        void onResult(Map<String, Object> params, ResultCallback<T> callback);
    }

    interface MapResultCallback<T> {
        void onResult(Map<String, Object> params, ResultCallback<T> callback);
    }

    /**
     * Reports through CodedResultCallback, so the status code comes with the data.
     */
    interface NonNullDataCallback<T> {
        void onResult(@NonNull CodedResultCallback<T> callback);
    }

    interface NonNullStringResultCallback<T> {
        void onResult(@NonNull String code, @NonNull ResultCallback<T> callback);
    }

    /**
     * Eight strings before the callback, passed in the order declared.
     */
    interface OctupleStringCallback<T> {
        void onResult(String p0, String p1, String p2, String p3,
                      String p4, String p5, String p6, String p7, ResultCallback<T> callback);
    }

    /**
     * Page and size as ints, then the filter map. Reports through ResultCallback, not
     * PagedResultCallback.
     */
    interface PagedListCallback<T> {
        void onResult(@NonNull int pageNo, @NonNull int pageSize, @NonNull Map<String, Object> params,
                      ResultCallback<T> callback);
    }

    interface QuadStringResultCallback<T> {
        void onResult(String p0, String p1, String p2, String p3, ResultCallback<T> callback);
    }

    /**
     * Two ints (page and size) and four strings before the callback.
     */
    interface SextIntStringCallback<T> {
        void onResult(int page, int pageSize, String p0, String p1, String p2, String p3,
                      ResultCallback<T> callback);
    }

    /**
     * Despite the name, five strings come before the callback.
     */
    interface SextStringResultCallback<T> {
        void onResult(String p0, String p1, String p2, String p3, String p4, ResultCallback<T> callback);
    }

    interface SimpleCloseCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface SimpleNoticeCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface SimpleResultCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface SimpleStatusCallback<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface TextResultCallback<T> {
        void onResult(@NonNull String text, ResultCallback<T> callback);
    }

    /**
     * The merchant onboarding request: terminal numbers, the three merchant parts, the service
     * lists, the required items and the files, then the callback.
     */
    interface ThreeStringEightNonNullCallback<T> {
        void onResult(String sns,
                      InsertMerParams.MerInfo merInfo,
                      InsertMerParams.MerBusPro merBusPro,
                      InsertMerParams.MerCardInfo merCardInfo,
                      List<ServiceInfo.DataBean.ServiceRateBean> merServiceRate,
                      List<ServiceInfo.DataBean.ServiceQuotaBean> merServiceQuota,
                      List<InsertMerParams.MerRequireItem> merRequireItem,
                      List<ServiceInfo.DataBean.ServiceInfoBean> serviceInfo,
                      List<String> fileList,
                      ResultCallback<T> callback);
    }

    interface TripleStringFormCallback<T> {
        void onResult(String p0, String p1, String p2, ResultCallback<T> callback);
    }

    interface TwoStringResultCallback<T> {
        void onResult(String p0, String p1, ResultCallback<T> callback);
    }
}
