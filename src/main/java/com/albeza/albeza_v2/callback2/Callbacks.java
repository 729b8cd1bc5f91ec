/*
 * Gathers the app's listener contracts as nested interfaces that one object implements and another
 * invokes to pass a user action, input values or a loaded result across. Nested interfaces are
 * implicitly public and static, so code names them as Callbacks.OnBalanceLoad and the like and
 * implements them without any Callbacks instance, as the profit presenters do. The interfaces
 * share no state and fix no call order; each method runs on whatever thread its invoker calls it
 * from.
 */
package com.albeza.albeza_v2.callback2;

import android.support.annotation.NonNull;

import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.bean.Add_AgentInfo;
import com.albeza.albeza_v2.bean.AgentBpInfo;
import com.albeza.albeza_v2.bean.HappyBackInfo;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;
import com.albeza.albeza_v2.bean.SelectBySyskeyInfo;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.bean.ShareDataBeanInfo;
import com.albeza.albeza_v2.constants.ParamTypes.ParamTag;
import com.albeza.albeza_v2.constants.QueryFilterTypes.FilterTypeDef;
import com.albeza.albeza_v2.constants.TypeValues.TypeFlag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most members declare one abstract method and so can be implemented by a lambda or method
 * reference in Java 8 source; OnAccountAction, OnPageChange, OnDualAction, OnTagChange and
 * OnStatusUpdates declare several and need a named or anonymous class that supplies every method.
 */
public interface Callbacks {
    interface OnSingleRequest {
        void onRequest(String param);
    }

    interface OnStartLoading {
        void onStart();
    }

    interface OnRelease {
        void release();
    }

    interface OnCheck {
        void check();
    }

    /**
     * Page number and size arrive with a parameter map whose values are Object, so implementers
     * cast what they read; OnPageLoaded.onPage and OnPageChange.onPage have the same parameter
     * list but are separate types, so one implementation does not satisfy the others.
     */
    interface OnPageResult {
        void onResult(@NonNull int pageNumber, @NonNull int pageSize, Map<String, Object> params);
    }

    interface OnToggle {
        void toggle();
    }

    /**
     * NonNull from the support annotations is a hint for lint and the IDE; nothing in the call
     * rejects null at runtime, so it holds only as far as callers respect it.
     */
    interface OnKeyEntered {
        void onEntered(@NonNull String str);
    }

    interface OnListLoaded {
        void onList(Map<String, Object> param);
    }

    interface OnNumberResult {
        void onNumber(@NonNull String number);
    }

    interface OnRefresh {
        void refresh();
    }

    /**
     * The type parameter T appears in no method signature here, nor in OnEmpty, OnPairSelect,
     * OnSuccessString or OnStatusMessage, so any type argument can be chosen when implementing
     * them.
     */
    interface OnPairResult<T> {
        void onResult(String code, String extra);
    }

    interface OnDetailLoaded {
        void onDetail(Map<String, Object> param);
    }

    interface OnSummaryLoaded {
        void onSummary(Map<String, Object> param);
    }

    interface OnQueryDone {
        void onDone(Map<String, Object> result);
    }

    interface OnFilterChanged {
        void onChanged(Map<String, Object> filters);
    }

    interface OnNamedMap {
        void onNamed(String type, Map<String, Object> params);
    }

    /**
     * The picture map is typed Map<String, Object>, so an implementation must cast each value to
     * whatever the invoker stored.
     */
    interface OnFormSubmit {
        void onSubmit(String nameX, String name, String phone, Map<String, Object> mapPic);
    }

    interface OnFinish {
        void onFinish();
    }

    interface OnEmpty<T> {
        void onEmpty();
    }

    interface OnPairSelect<T> {
        void onPairSelect(String first, String second);
    }

    interface OnBack {
        void onBack();
    }

    interface OnItemAction {
        void onAction(int first, int second, String value);
    }

    interface OnTripleRequest {
        void onRequest(String param1, String param2, String param3);
    }

    /**
     * Only maxFee and minFee carry NonNull; mobile, number and id have no nullability mark, so
     * implementations should allow null for them.
     */
    interface OnDetailSubmit {
        void onSubmit(String mobile, String number, String id, @NonNull String maxFee, @NonNull String minFee);
    }

    interface OnCardSubmit {
        void onSubmit(@NonNull int pageNum, @NonNull int pageSize, @NonNull String mobile, String type, String card);
    }

    interface OnPairDone {
        void onPairDone(String param1, String param2);
    }

    interface OnPairChange {
        void onChange(String param1, String param2);
    }

    interface OnPairInput {
        void onInput(String first, String second);
    }

    /**
     * Implemented by ProfitBalancePresenter: loadBalance returns nothing, and the fetched balance
     * or error reaches the screen through ProfitBalanceView instead.
     */
    interface OnBalanceLoad {
        void loadBalance();
    }

    /**
     * Implemented by ProfitDayPresenter in the same way, with results going to ProfitDayView.
     */
    interface OnDayLoad {
        void loadDay();
    }

    interface OnClick2 {
        void click();
    }

    /**
     * Takes the same nine parameters in the same order as OnMerchantSave.onSave, yet the two are
     * unrelated types; a change to one signature leaves the other and its implementers untouched.
     */
    interface OnMerchantSubmit {
        void onSubmit(String act, InsertMerParams.MerInfo info, InsertMerParams.MerBusPro business,
                      InsertMerParams.MerCardInfo card, List<ServiceInfo.DataBean.ServiceRateBean> feeList, List<ServiceInfo.DataBean.ServiceQuotaBean> quota,
                      List<InsertMerParams.MerRequireItem> require,
                      List<ServiceInfo.DataBean.ServiceInfoBean> service, List<String> pics);
    }

    interface OnSuccessString<T> {
        void onSuccess(String json);
    }

    interface OnStatusMessage<T> {
        void onMessage(int status, String message);
    }

    interface OnTripleSelect {
        void onSelect(String first, String second, String third);
    }

    interface OnPairCallback {
        void onPair(String param1, String param2);
    }

    interface OnTextResult {
        void onText(String text);
    }

    interface OnPairApply {
        void onApply(String mail, String phoneNum);
    }

    interface OnMerchantSave {
        void onSave(String act, InsertMerParams.MerInfo info, InsertMerParams.MerBusPro business,
                    InsertMerParams.MerCardInfo card, List<ServiceInfo.DataBean.ServiceRateBean> feeList,
                    List<ServiceInfo.DataBean.ServiceQuotaBean> quota,
                    List<InsertMerParams.MerRequireItem> require,
                    List<ServiceInfo.DataBean.ServiceInfoBean> service, List<String> pics);
    }

    interface OnLoad {
        void load();
    }

    interface OnPairUpdate {
        void onUpdate(String first, String second);
    }

    /**
     * Bundles four account actions that every implementer must supply: select and apply mark
     * accountId with ParamTag, remove marks it NonNull instead, and choose takes a number and an
     * area with no account id.
     */
    interface OnAccountAction {
        void select(@ParamTag String accountId);

        void choose(String number, String area);

        void apply(@ParamTag String accountId, String number, String entityId, String billDate);

        void remove(@NonNull String accountId);
    }

    interface OnPairSubmit {
        void onSubmit(String first, String second);
    }

    interface OnTripleResult {
        void onResult(String first, String second, String third);
    }

    interface OnNoticeResult {
        void onNotice(String text);
    }

    /**
     * opMap is declared as HashMap rather than Map, so an invoker holding another Map
     * implementation must copy it into a HashMap first; OnAgentListLoaded likewise demands an
     * ArrayList, not any List.
     */
    interface OnMerDetailLoaded {
        void onLoaded(AcqMerDetailInfo.DataBean.AcqMerInfoBean merInfo, HashMap<String, String> opMap);
    }

    interface OnFormPageResult {
        void onResult(int page, int size, String first, String second, String third);
    }

    interface OnDismissAll {
        void dismissAll();
    }

    interface OnAddressResult {
        void onAddress(String addr);
    }

    interface OnAgentListLoaded {
        void onLoaded(ArrayList<AgentBpInfo> allList);
    }

    interface OnValueResult {
        void onValue(String val);
    }

    interface OnAmountResult {
        void onResult(String amount, String fee, String feeType, String extra);
    }

    interface OnAgentSave {
        void onSave(Add_AgentInfo agentInfo, List<String> images, List<ShareDataBeanInfo> shareData, List<HappyBackInfo> happyBackList);
    }

    interface OnTextInput {
        void onText(String text);
    }

    interface OnTextChanged {
        void onTextChanged(String newValue);
    }

    interface OnQuadInput {
        void onInput(String first, String second, String third, String fourth);
    }

    interface OnTimeResult {
        void onTime(long time, int first, int second);
    }

    /**
     * Eleven positional strings, most named only by position; since all share one type, the
     * compiler cannot catch two arguments passed in swapped order, so callers and implementers
     * must agree on the sequence.
     */
    interface OnFormFields {
        void onFields(String param1, String param2, String param3, String param4,
                      String param5, String param6, String param7, String param8,
                      String param9, String param10, String amoutSerial);
    }

    interface OnName {
        void onName(String name);
    }

    /**
     * OnCode and OnCodeResult declare the same onCode(String) yet are unrelated, so one onCode
     * method in a class implementing both satisfies both; OnName and OnNameResult pair up the same
     * way.
     */
    interface OnCode {
        void onCode(String code);
    }

    interface OnCodeResult {
        void onCode(String code);
    }

    /**
     * pageNum, pageSize and listSize are all int and sit after seven strings, so a transposed int
     * pair still compiles.
     */
    interface OnQueryParams {
        void onQuery(String strName, String startTime, String endTime,
                     String merchantName, String merchantNo, String agentNo,
                     String agentName, int pageNum, int pageSize, int listSize);
    }

    interface OnNamedResult {
        void onResult(String name, Map<String, Object> params);
    }

    interface OnTripleUpdate {
        void onUpdate(String param1, String param2, String param3);
    }

    interface OnMessageResult {
        void onMessage(String message);
    }

    interface OnItemChosen {
        void onChosen(String item);
    }

    interface OnTripleInput {
        void onInput(String first, String second, String third);
    }

    interface OnSelectedItem {
        void onItem(String key);
    }

    interface OnCodeQuery {
        void onQuery(int page, int size, String code, String date);
    }

    interface OnInputDone {
        void onInputDone(String s);
    }

    interface OnDone {
        void onDone();
    }

    interface OnHide {
        void hide();
    }

    interface OnPageLoaded {
        void onPage(int pageNum, int pageSize, Map<String, Object> params);
    }

    interface OnMapListResult {
        void onResult(Map<String, Object> map, List<String> list);
    }

    interface OnReset {
        void reset();
    }

    interface OnIndexChange {
        void onChange(int from, int to);
    }

    interface OnSizeChange {
        void onSize(int first, int second);
    }

    interface OnDecline {
        void decline();
    }

    interface OnSearch {
        void search();
    }

    interface OnStringResult {
        void onResult(String result);
    }

    interface OnStringInput {
        void onInput(String input);
    }

    interface OnStatResult {
        void onResult(Map<String, Object> params);
    }

    interface OnStatistics {
        void onStatistics(Map<String, Object> params);
    }

    /**
     * The explicit public on this method, as on OnValidate.validate, changes nothing because
     * interface methods are implicitly public.
     */
    interface OnDetailLoaded1 {
        public void onDetailLoaded(Map<String, Object> params);
    }

    interface OnClear {
        void clear();
    }

    interface OnSaleResult {
        void onSale(String code, String marketId, String saleAmount, String cashbackAmount, String payNo);
    }

    interface OnCancel {
        void cancel();
    }

    interface OnMapResult {
        void onResult(Map<String, Object> map);
    }

    interface OnStringChange {
        void onChange(String value);
    }

    interface OnFormInput {
        void onForm(int page, int size, String first, String second, String third, String fourth);
    }

    /**
     * Same parameter list as OnPickResult.onPick; only the trailing type string carries TypeFlag.
     */
    interface OnPickChange {
        void onPickChange(int first, int second, @TypeFlag String type);
    }

    interface OnPickResult {
        void onPick(int first, int second, @TypeFlag String type);
    }

    interface OnMapKeyResult {
        void onResult(Map<String, Object> map, String key);
    }

    /**
     * Implemented by ProfitTrendPresenter, which receives this string as its module parameter and
     * passes it unchanged to ProfitTrendModel.onResult.
     */
    interface TrendLoader {
        void load(String any);
    }

    /**
     * With both onPage and onInput abstract, this cannot be a lambda; onPage matches
     * OnPageResult.onResult in parameters only.
     */
    interface OnPageChange {
        void onPage(int first, int second, Map<String, Object> params);

        void onInput(String text);
    }

    interface OnQuadResult {
        void onResult(String first, String second, String third, String fourth);
    }

    interface OnSixFieldResult {
        void onResult(String first, String second, String third, String fourth, String fifth, String sixth);
    }

    interface OnPagedQuery {
        void onQuery(int page, int size, String first, String second, String third);
    }

    /**
     * accept and reject each receive one NonNull string, and both must be implemented.
     */
    interface OnDualAction {
        void accept(@NonNull String str);

        void reject(@NonNull String account);
    }

    interface OnReplayRecord {
        void onRecord(String replayCode, String replayId, boolean flag, ReplayRecordInfo.ListBean record,
                      List<String> images, List<String> pngUrls
        );
    }

    interface OnStatusChange {
        void onStatus(int first, int second, @NonNull String status);
    }

    /**
     * Same signature as OnSelected.onSelected, but a class implementing only one of the two cannot
     * be passed where the other is expected.
     */
    interface OnSyskeySelected {
        void onSelected(int first, int second, @NonNull SelectBySyskeyInfo info);
    }

    interface OnSelect {
        void select(@NonNull String value);
    }

    interface OnFiveStringResult {
        void onResult(String first, @NonNull String second, String third, String fourth, String fifth);
    }

    interface OnCodeChange {
        void onCode(int first, int second, @NonNull String code);
    }

    interface OnSubmit {
        void submit();
    }

    interface OnConfirm {
        void confirm();
    }

    interface OnPause {
        void pause();
    }

    interface OnDismiss {
        void dismiss();
    }

    /**
     * Update, add and remove all pair a value with a type string marked FilterTypeDef, so one
     * implementer receives every kind of change and tells them apart only by which method runs.
     */
    interface OnTagChange {
        void onUpdate(String value, @FilterTypeDef String type);

        void onAdd(String value, @FilterTypeDef String type);

        void onRemove(String value, @FilterTypeDef String type);
    }

    interface OnTripleIntResult {
        void onResult(int countNum, int first, int second);
    }

    /**
     * No method takes arguments, so any outcome detail must reach the implementer some other way;
     * nothing here states whether onComplete follows onSuccess or onFailure, or whether it is
     * called at all.
     */
    interface OnStatusUpdates {
        void onSuccess();

        void onFailure();

        void onComplete();
    }

    interface OnClose {
        void close();
    }

    interface OnNext {
        void next();
    }

    interface OnValidate {
        public void validate(@NonNull String startTime, @NonNull String endTime);
    }

    interface OnPairValidated {
        void validate(@NonNull String first, @NonNull String second);
    }

    interface OnText {
        void onText(String text);
    }

    interface OnPairRequest {
        void onRequest(String first, String second);
    }

    interface OnKeyResult {
        void onKey(String key);
    }

    interface OnAccept {
        void accept();
    }

    /**
     * Same parameter list as OnStatistics.onStatistics and OnStatResult.onResult, all taking one
     * Map<String, Object>.
     */
    interface OnStatisticsLoaded {
        void onStatistics(Map<String, Object> param);
    }

    interface OnStart {
        void start();
    }

    interface OnDataLoaded {
        void onDataLoaded(Map<String, Object> data);
    }

    interface OnTextSubmit {
        void onSubmit(String text);
    }

    interface OnRetry {
        void retry();
    }

    interface OnPairConfirm {
        void onConfirm(String content, String tag);
    }

    interface OnFiveInput {
        void onInput(int pageNo, int pageSize, String first, String second, String third);
    }

    interface OnIndexedResult {
        void onResult(int index, String id);
    }

    interface OnSelected {
        void onSelected(int first, int second, @NonNull SelectBySyskeyInfo info);
    }

    interface OnSaveMap {
        void onSave(Map<String, Object> map);
    }

    interface OnUrlResult {
        void onUrl(String value);
    }

    interface OnStatusResult {
        void onStatus(String code);
    }

    interface OnMapSubmit {
        void submit(Map<String, Object> map);
    }

    interface OnNameResult {
        void onName(String name);
    }
}
