/*
 * Checks tag and alias requests, turns them into JSON service requests and reports each outcome to
 * the app through broadcasts. The public setters (setAlias, setTags, setAliasAndTags) wrap the
 * call in a TagAliasOperation, register it under a fresh rid with ServiceDispatcher and hand it on
 * through ServiceInterface. processAction later takes the request back as a Bundle and works in a
 * fixed order: rate limit, pending check, request build, tracker capacity, then sendRequest. Every
 * validation failure is reported by sendErrorBroadcast with the caller's rid, and the builder
 * returns null. The static initializer must finish first, because every log text, JSON key, intent
 * action and extra name is read from decodedStrings, and it also creates the shared rate-limit
 * queue.
 */
package cn.jpush.android.dispatch;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.protocol.ServiceRequest;
import cn.jpush.android.SdkStatus;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.android.api.TagAliasOperation;
import cn.jpush.android.service.ServiceDispatcher;
import cn.jpush.android.service.ServiceInterface;
import cn.jpush.android.util.JLogger;
import cn.jpush.android.util.ValidationUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TagAliasHelper {
    /**
     * Table of 62 strings indexed by fixed slots throughout the class, serving as log texts, JSON
     * keys, intent actions and extra names; the static initializer assigns it once, after every
     * slot is filled.
     */
    private static final String[] decodedStrings;
    /**
     * Timestamps in milliseconds of the processAction calls that passed the rate limit, oldest at
     * the head; checkRateLimit keeps at most ten of them, and the static initializer creates the
     * queue.
     */
    private static ConcurrentLinkedQueue<Long> recentCallTimes;

    // Allows at most 10 calls within 10 seconds; returns 2 when the clock went backwards.
    private static int checkRateLimit(long currentTime) {
        // Below ten stored times the window is not checked at all, so the first ten calls are
        // always accepted and recorded.
        if (recentCallTimes.size() >= 10) {
            // The gap is measured against the oldest stored time. Example: oldest 1000, now 9000
            // gives 8000, which is within 10000, so the call returns 1 and the current time is not
            // recorded.
            long timeDiff = currentTime - recentCallTimes.element().longValue();
            if (timeDiff < 0) {
                // Clearing the history means the next call starts a fresh window with an empty
                // queue.
                recentCallTimes.clear();
                return 2;
            }
            if (timeDiff <= 10000) {
                return 1;
            }
            // The oldest entry is over ten seconds old, so entries are dropped until nine remain,
            // leaving room for the current time. Example: oldest 1000, now 12000 gives 11000, one
            // poll, then offer.
            while (recentCallTimes.size() >= 10) {
                recentCallTimes.poll();
            }
        }
        // Only accepted calls reach this point, so rejected calls never count toward the limit.
        recentCallTimes.offer(currentTime);
        return 0;
    }

    /**
     * Turns a JSON reply string into a result broadcast and returns the rid used, or -1 when
     * parsing or any later step throws. For request type 0 the rid is read from the JSON (slot 59,
     * 0 when absent); for other types the given timestamp is used. The action and the sub-type
     * extra follow the same scheme as sendErrorBroadcast: 1 for tags, 2 for any other non-zero
     * type.
     */
    protected static long sendActionBroadcast(Context context, String data, int requestType, long timestamp) {
        JLogger.debug(decodedStrings[1], decodedStrings[58]);
        try {
            JSONObject json = new JSONObject(data);
            // A reply without a result code is reported as GENERAL_ERROR.
            int resultCode = json.optInt(decodedStrings[57], JPushInterface.ErrorCode.GENERAL_ERROR);
            long rid = requestType != 0 ? timestamp : json.optLong(decodedStrings[59]);
            Intent intent = new Intent();
            // The category comes from SdkStatus.broadcastCategory, whereas sendErrorBroadcast uses
            // the package name as its category.
            intent.addCategory(SdkStatus.broadcastCategory);
            intent.putExtra(decodedStrings[23], requestType);
            if (requestType == 0) {
                intent.setAction(decodedStrings[50]);
            } else {
                intent.setAction(decodedStrings[51]);
                // Only non-zero request types are limited to this app's package; the type 0 intent
                // gets no package here.
                intent.setPackage(context.getPackageName());
                if (requestType == 1) {
                    intent.putExtra(decodedStrings[53], 1);
                } else {
                    intent.putExtra(decodedStrings[53], 2);
                }
            }
            intent.putExtra(decodedStrings[49], resultCode);
            intent.putExtra(decodedStrings[54], rid);
            // The tracker may return null, in which case nothing is broadcast but the rid is still
            // returned to the caller.
            Intent extendedIntent = TagAliasRequestTracker.getInstance().buildResultIntent(context, rid, resultCode, json, intent);
            if (extendedIntent != null) {
                context.sendBroadcast(extendedIntent);
            }
            return rid;
        } catch (Throwable e) {
            JLogger.warn(decodedStrings[1], decodedStrings[56] + data);
            return -1;
        }
    }

    /**
     * Builds a command 1/29 request for action types 2, 3 and 5. Only type 2 includes the alias,
     * and only then is the alias checked for being empty and valid. An unsupported type or any
     * exception ends in a GENERAL_ERROR broadcast with request type 2. A failed alias check
     * broadcasts its own code and returns null without that general error.
     */
    protected static ServiceRequest buildAliasRequest(Context context, String alias, long rid, int actionType) {
        boolean applies = true;
        if (!(actionType == 2 || actionType == 3 || actionType == 5)) {
            applies = false;
        }
        if (applies) {
            try {
                JSONObject json = buildOperationJson(actionType);
                // From here the same flag means the alias must be added, which is true only for
                // type 2.
                if (actionType != 2) {
                    applies = false;
                }
                if (applies) {
                    if (TextUtils.isEmpty(alias)) {
                        JLogger.errorAlways(decodedStrings[1], decodedStrings[47]);
                        sendErrorBroadcast(context, 2, JPushInterface.ErrorCode.NULL_OR_EMPTY, rid);
                        return null;
                    } else if (!checkAliasValid(context, 2, alias, rid)) {
                        return null;
                    } else {
                        json.put(decodedStrings[14], alias);
                    }
                }
                String content = json.toString();
                JLogger.debug(decodedStrings[1], decodedStrings[48] + content);
                // Empty content returns null with only a debug log and no error broadcast, unlike
                // the catch path below.
                if (!TextUtils.isEmpty(content)) {
                    return new ServiceRequest(1, 29, rid, JCoreInterface.getAppKey(), content);
                }
                JLogger.debug(decodedStrings[1], decodedStrings[45]);
                return null;
            } catch (Throwable e) {
                JLogger.warn(decodedStrings[1], decodedStrings[44] + e);
            }
        } else {
            JLogger.error(decodedStrings[1], decodedStrings[46]);
        }
        // Reached from an unsupported action type or from the catch block.
        sendErrorBroadcast(context, 2, JPushInterface.ErrorCode.GENERAL_ERROR, rid);
        return null;
    }

    /**
     * Builds a command 1/28 request for tag operations. Type 0 is rejected at once. Types 1, 2, 3
     * and 6 require a non-empty list, which is checked as a deduplicated set. Type 6 sends the
     * tags as one joined string, while 1, 2 and 3 send a JSON array built from the original list.
     * Type 5 adds a value derived from timeSpan. Any other type carries only the operation JSON.
     */
    protected static ServiceRequest buildTagsRequest(Context context, List<String> tagList, long rid, int operationType, int timeSpan) {
        boolean applies = true;
        if (operationType == 0) {
            JLogger.error(decodedStrings[1], decodedStrings[25]);
            sendErrorBroadcast(context, 1, JPushInterface.ErrorCode.GENERAL_ERROR, rid);
            return null;
        }
        try {
            JSONObject json = buildOperationJson(operationType);
            if (!(operationType == 1 || operationType == 2 || operationType == 3 || operationType == 6)) {
                applies = false;
            }
            if (applies) {
                if (tagList == null || tagList.isEmpty()) {
                    JLogger.errorAlways(decodedStrings[1], decodedStrings[28]);
                    sendErrorBroadcast(context, 1, JPushInterface.ErrorCode.NULL_OR_EMPTY, rid);
                    return null;
                }
                // Duplicates are removed for validation, joining and the size check, but the array
                // branch below iterates tagList, so duplicates in the list reach the array.
                Set<String> tagSet = new HashSet<>(tagList);
                if (!checkTagsValid(context, 1, tagSet, rid)) {
                    return null;
                }
                String tagString = joinTags(tagSet);
                // Request type 1 is passed, so the 5000-byte limit applies rather than 7000.
                if (!checkPayloadSize(context, tagString, rid, 1)) {
                    return null;
                }
                if (operationType == 6) {
                    // joinTags gives null when no entry passes isValidTag, which this check
                    // reports as NULL_OR_EMPTY.
                    if (TextUtils.isEmpty(tagString)) {
                        JLogger.errorAlways(decodedStrings[1], decodedStrings[27]);
                        sendErrorBroadcast(context, 1, JPushInterface.ErrorCode.NULL_OR_EMPTY, rid);
                        return null;
                    }
                    json.put(decodedStrings[13], tagString);
                } else {
                    JSONArray tagArray = new JSONArray();
                    for (String tag : tagList) {
                        tagArray.put(tag);
                    }
                    json.put(decodedStrings[13], tagArray);
                }
            }
            if (operationType == 5) {
                // A timeSpan of -1 becomes 1; processAction always passes -1, so calls from there
                // send 1.
                json.put(decodedStrings[31], timeSpan == -1 ? 1 : timeSpan);
            }
            String content = json.toString();
            JLogger.debug(decodedStrings[1], decodedStrings[26] + content);
            if (!TextUtils.isEmpty(content)) {
                return new ServiceRequest(1, 28, rid, JCoreInterface.getAppKey(), content);
            }
            JLogger.debug(decodedStrings[1], decodedStrings[29]);
            return null;
        } catch (Throwable e) {
            JLogger.warn(decodedStrings[1], decodedStrings[30] + e);
        }
        // Only the catch block falls through to this general error.
        sendErrorBroadcast(context, 1, JPushInterface.ErrorCode.GENERAL_ERROR, rid);
        return null;
    }

    /**
     * Builds the combined command 4/10 request, in which either alias or tags may be null but not
     * both. All checks report under request type 0, which also selects the 7000-byte payload
     * limit. Tags are sent as the joined string, never as an array.
     */
    private static ServiceRequest buildTagAliasRequest(Context context, List<String> tagList, String alias, long rid) {
        Set<String> tags = null;
        if (tagList != null) {
            tags = new HashSet<>(tagList);
        }
        if (alias != null && !checkAliasValid(context, 0, alias, rid)) {
            return null;
        }
        if (tags != null && !checkTagsValid(context, 0, tags, rid)) {
            return null;
        }
        // joinTags returns null for a null set, so a missing tag list passes the size check and
        // reaches the both-null test below.
        String tagString = joinTags(tags);
        if (!checkPayloadSize(context, tagString, rid, 0)) {
            return null;
        }
        if (tagString == null && alias == null) {
            JLogger.errorAlways(decodedStrings[1], decodedStrings[9]);
            sendErrorBroadcast(context, 0, JPushInterface.ErrorCode.NULL_OR_EMPTY, rid);
            return null;
        }
        JLogger.debugAlways(decodedStrings[1], decodedStrings[8] + alias + decodedStrings[11] + tagString);
        try {
            JSONObject json = new JSONObject();
            // The same leading key as in buildOperationJson, set the same way.
            json.put(decodedStrings[7], "");
            if (alias != null) {
                json.put(decodedStrings[14], alias);
            }
            // The tags key is written whenever a set was given, even if joining it produced null.
            if (tags != null) {
                json.put(decodedStrings[13], tagString);
            }
            String content = json.toString();
            JLogger.debug(decodedStrings[1], decodedStrings[12] + content);
            if (!TextUtils.isEmpty(content)) {
                return new ServiceRequest(4, 10, rid, JCoreInterface.getAppKey(), content);
            }
            // Empty content returns null with only a debug log; only an exception broadcasts
            // GENERAL_ERROR.
            JLogger.debug(decodedStrings[1], decodedStrings[6]);
        } catch (Throwable e) {
            JLogger.warn(decodedStrings[1], decodedStrings[10] + e);
            sendErrorBroadcast(context, 0, JPushInterface.ErrorCode.GENERAL_ERROR, rid);
        }
        return null;
    }

    /**
     * Returns a new insertion-ordered set of the tags that are non-empty and pass
     * ValidationUtils.isValidTag, capped at 1000. A null input returns null, and an empty input is
     * returned as the same instance. Each rejected entry is logged and dropped, not reported by
     * broadcast.
     */
    public static Set<String> filterValidTags(Set<String> tagSet) {
        if (tagSet == null) {
            return null;
        }
        if (tagSet.isEmpty()) {
            return tagSet;
        }
        Set<String> validTags = new LinkedHashSet<>();
        int count = 0;
        for (String tag : tagSet) {
            if (TextUtils.isEmpty(tag) || !ValidationUtils.isValidTag(tag)) {
                JLogger.errorAlways(decodedStrings[1], decodedStrings[60] + tag);
            } else {
                validTags.add(tag);
                count++;
                // The thousandth valid tag is kept and the loop stops, so any later tags are
                // dropped even if valid.
                if (count >= 1000) {
                    JLogger.warnAlways(decodedStrings[1], decodedStrings[61]);
                    break;
                }
            }
        }
        return validTags;
    }

    /**
     * Every operation JSON starts with the slot 7 key and an action name chosen by type. Types 1
     * to 6 each map to their own table slot, and any other type yields a null name.
     */
    private static JSONObject buildOperationJson(int actionType) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(decodedStrings[7], "");
        String actionName;
        switch (actionType) {
            case 1:
                actionName = decodedStrings[41];
                break;
            case 2:
                actionName = decodedStrings[39];
                break;
            case 3:
                actionName = decodedStrings[40];
                break;
            case 4:
                actionName = decodedStrings[37];
                break;
            case 5:
                actionName = decodedStrings[42];
                break;
            case 6:
                actionName = decodedStrings[43];
                break;
            default:
                // With org.json, putting a null value removes the key, so unknown types produce
                // JSON without an action name.
                actionName = null;
                break;
        }
        json.put(decodedStrings[38], actionName);
        return json;
    }

    /**
     * Reports a failure to this app's own package. Request type 0 uses action slot 50; any other
     * type uses slot 51 plus a sub-type extra, 1 for tags and 2 otherwise. The intent also carries
     * the error code and the timestamp, which callers pass as the rid. Exceptions are logged and
     * never rethrown, so builders can broadcast and then return null.
     */
    protected static void sendErrorBroadcast(Context context, int requestType, int errorCode, long timestamp) {
        try {
            Intent intent = new Intent();
            // The category is the package name here, while sendActionBroadcast uses
            // SdkStatus.broadcastCategory.
            intent.addCategory(context.getPackageName());
            intent.setPackage(context.getPackageName());
            if (requestType == 0) {
                intent.setAction(decodedStrings[50]);
            } else {
                intent.setAction(decodedStrings[51]);
                if (requestType == 1) {
                    intent.putExtra(decodedStrings[53], 1);
                } else {
                    intent.putExtra(decodedStrings[53], 2);
                }
            }
            intent.putExtra(decodedStrings[49], errorCode);
            intent.putExtra(decodedStrings[54], timestamp);
            context.sendBroadcast(intent);
        } catch (Throwable e) {
            JLogger.warnAlways(decodedStrings[1], decodedStrings[52] + e.getMessage());
        }
    }

    /**
     * Rejects a null context with IllegalArgumentException, then queues an alias-only operation of
     * type 2 that carries the sequence and delayTime.
     */
    public static void setAlias(Context context, int sequence, String alias, int reserved, int delayTime) {
        if (context == null) {
            throw new IllegalArgumentException(decodedStrings[2]);
        }
        // Tags are passed as null, so only the alias travels with this operation.
        dispatchRequest(context, alias, null, new TagAliasOperation(sequence, alias, System.currentTimeMillis(), 2, delayTime));
    }

    /**
     * The tags counterpart of setAlias: an operation of type 1 with a null alias.
     */
    public static void setTags(Context context, int sequence, Set<String> tagSet, int reserved, int delayTime) {
        if (context == null) {
            throw new IllegalArgumentException(decodedStrings[2]);
        }
        dispatchRequest(context, null, tagSet, new TagAliasOperation(sequence, tagSet, System.currentTimeMillis(), 1, delayTime));
    }

    /**
     * Handles a request delivered as a Bundle. The long read from slot 22 serves as the rid and
     * timestamp in every broadcast, in the tracker and in the built request. The steps run in
     * order: parse the types, apply the rate limit, check for a pending request, build, check
     * tracker capacity and record, then send.
     */
    public static void processAction(Context context, Bundle params) {
        int requestType;
        int operationType;
        String alias = params.getString(decodedStrings[14]);
        ArrayList<String> tags = params.getStringArrayList(decodedStrings[13]);
        long delay = params.getLong(decodedStrings[22], 0);
        try {
            // A missing or non-numeric value makes parseInt throw, which broadcasts GENERAL_ERROR
            // and then continues as type 0, so the combined path can still run.
            requestType = Integer.parseInt(params.getString(decodedStrings[23]));
        } catch (Throwable e) {
            JLogger.warn(decodedStrings[1], decodedStrings[16] + e);
            sendErrorBroadcast(context, 0, JPushInterface.ErrorCode.GENERAL_ERROR, delay);
            requestType = 0;
        }
        try {
            operationType = Integer.parseInt(params.getString(decodedStrings[20]));
        } catch (Throwable e) {
            JLogger.warn(decodedStrings[1], decodedStrings[24] + e);
            sendErrorBroadcast(context, requestType, JPushInterface.ErrorCode.GENERAL_ERROR, delay);
            // Falling back to operation 0 makes buildTagsRequest reject at once and
            // buildAliasRequest treat it as unsupported, each with a further broadcast.
            operationType = 0;
        }
        // The limit is applied before any validation, so invalid requests still use up slots.
        // Example: after ten accepted calls within ten seconds, the eleventh gets TOO_FREQUENT.
        int rateLimitState = checkRateLimit(System.currentTimeMillis());
        if (rateLimitState != 0) {
            String rateLimitMessage = rateLimitState == 1 ? decodedStrings[15] : decodedStrings[19];
            JLogger.warn(decodedStrings[1], rateLimitMessage);
            sendErrorBroadcast(context, requestType,
                    rateLimitState == 1 ? JPushInterface.ErrorCode.TOO_FREQUENT : JPushInterface.ErrorCode.CLOCK_ROLLBACK, delay);
            return;
        }
        // The returned instance is discarded; the pending check below is a static call.
        TagAliasRequestTracker.getInstance();
        // A request of the same type and rid still pending gets REQUEST_PENDING and nothing is
        // built.
        if (TagAliasRequestTracker.hasPendingRequest(context, requestType, delay)) {
            sendErrorBroadcast(context, requestType, JPushInterface.ErrorCode.REQUEST_PENDING, delay);
            return;
        }
        ServiceRequest request = null;
        // Request types other than 0, 1 and 2 leave the request null, so sendRequest only logs and
        // no error is broadcast.
        if (requestType == 0) {
            JLogger.debug(decodedStrings[1], decodedStrings[18]);
            request = buildTagAliasRequest(context, tags, alias, delay);
        } else if (requestType == 1) {
            request = buildTagsRequest(context, tags, delay, operationType, -1);
        } else if (requestType == 2) {
            request = buildAliasRequest(context, alias, delay, operationType);
        }
        // Combined type 0 requests skip the tracker's capacity check and are never recorded.
        if (request != null && (requestType == 1 || requestType == 2)) {
            if (!TagAliasRequestTracker.getInstance().canAccept(requestType)) {
                StringBuilder tagInfo = new StringBuilder();
                if (requestType == 1) {
                    tagInfo.append(decodedStrings[17]);
                } else {
                    tagInfo.append(decodedStrings[14]);
                }
                tagInfo.append(decodedStrings[21]);
                JLogger.warn(decodedStrings[1], tagInfo.toString());
                sendErrorBroadcast(context, requestType,
                        requestType == 1 ? JPushInterface.ErrorCode.TAGS_REJECTED : JPushInterface.ErrorCode.ALIAS_REJECTED, delay);
                return;
            }
            // Recording happens only after a successful build and an accepted capacity check, so
            // rejected requests leave no tracked entry.
            TagAliasRequestTracker.getInstance().recordRequest(requestType, operationType, delay, tags, alias);
        }
        // The request can still be null here when a builder failed; that builder has already
        // broadcast its error.
        sendRequest(context, request);
    }

    /**
     * Hands a built request to the SessionManager with a 20000 ms timeout; a null request is only
     * logged.
     */
    protected static void sendRequest(Context context, ServiceRequest request) {
        JLogger.debugAlways(decodedStrings[1], decodedStrings[35] + request);
        if (request != null) {
            SessionManager.getInstance(context).sendRequest(request, 20000);
        } else {
            JLogger.warn(decodedStrings[1], decodedStrings[36]);
        }
    }

    /**
     * Rejects a null context, then queues a combined operation of type 0 that carries the callback
     * for the result.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tagSet, TagAliasCallback callback, int reserved, int delayTime) {
        if (context == null) {
            throw new IllegalArgumentException(decodedStrings[2]);
        }
        dispatchRequest(context, alias, tagSet, new TagAliasOperation(alias, tagSet, callback, System.currentTimeMillis(), 0, 0));
    }

    /**
     * Allocates a new rid and registers the operation under it with ServiceDispatcher before any
     * check, so both early failures are reported through dispatchResult with that rid. Stopped
     * push gives PUSH_STOPPED, and a non-ready SDK gives GENERAL_ERROR. Otherwise the request goes
     * on to ServiceInterface.
     */
    private static void dispatchRequest(Context context, String alias, Set<String> tagSet, TagAliasOperation operation) {
        long rid = JCoreInterface.getNextRid();
        if (operation != null) {
            ServiceDispatcher.getInstance().addOperation(context, Long.valueOf(rid), operation);
        }
        JLogger.info(decodedStrings[1], decodedStrings[0] + rid);
        if (ServiceInterface.isPushStopped(context)) {
            ServiceDispatcher.getInstance().dispatchResult(context, JPushInterface.ErrorCode.PUSH_STOPPED, rid, operation);
            return;
        }
        // The push-stopped check above used the caller's context; from here on the application
        // context is used.
        if (!(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        if (!SdkStatus.isReady(context)) {
            ServiceDispatcher.getInstance().dispatchResult(context, JPushInterface.ErrorCode.GENERAL_ERROR, rid, operation);
        } else {
            // Only combined operations of type 0 prepare the dispatcher first.
            if (operation.type == 0) {
                ServiceDispatcher.getInstance().prepare(context);
            }
            ServiceInterface.setAliasAndTags(context, alias, tagSet, rid, operation);
        }
    }

    /**
     * Returns true when ValidationUtils.checkAlias gives 0. Otherwise it logs, broadcasts that
     * exact code under the given request type and returns false, so callers just return null.
     */
    private static boolean checkAliasValid(Context context, int requestType, String alias, long timestamp) {
        int errorCode = ValidationUtils.checkAlias(alias);
        if (errorCode != 0) {
            JLogger.debugAlways(decodedStrings[1], decodedStrings[3] + alias + decodedStrings[4]);
            sendErrorBroadcast(context, requestType, errorCode, timestamp);
            return false;
        }
        return true;
    }

    /**
     * Same contract as checkAliasValid, using ValidationUtils.checkTags on the whole set.
     */
    private static boolean checkTagsValid(Context context, int requestType, Set<String> tagSet, long timestamp) {
        int errorCode = ValidationUtils.checkTags(tagSet);
        if (errorCode != 0) {
            JLogger.debugAlways(decodedStrings[1], decodedStrings[55]);
            sendErrorBroadcast(context, requestType, errorCode, timestamp);
            return false;
        }
        return true;
    }

    /**
     * Concatenates the tags that pass the same checks as filterValidTags, up to 1000, in the set's
     * iteration order. A null set gives null, an empty set returns early without looping, and a
     * non-empty set with no valid tag gives null.
     */
    public static String joinTags(Set<String> tagSet) {
        String tagString = null;
        if (tagSet == null) {
            return null;
        }
        if (tagSet.isEmpty()) {
            return "";
        }
        int count = 0;
        for (String tag : tagSet) {
            if (TextUtils.isEmpty(tag) || !ValidationUtils.isValidTag(tag)) {
                JLogger.errorAlways(decodedStrings[1], decodedStrings[5] + tag);
            } else {
                if (tagString != null) {
                    tagString = tagString + "" + tag;
                } else {
                    tagString = tag;
                }
                count++;
                // The thousandth valid tag is appended before stopping, matching the cap in
                // filterValidTags.
                if (count >= 1000) {
                    break;
                }
            }
        }
        return tagString;
    }

    /**
     * The last parameter receives the request type: callers pass 0 for combined requests and 1 for
     * tag requests. Null tags always pass. Type 0 allows 7000 bytes and other types 5000, counted
     * with getBytes in the platform default charset. Example: 5200 bytes fails for type 1 with
     * PAYLOAD_TOO_LONG but passes for type 0.
     */
    private static boolean checkPayloadSize(Context context, String tags, long rid, int operationType) {
        if (tags == null) {
            return true;
        }
        tags = tags.replaceAll("", "");
        boolean isReliableSend = operationType != 0;
        int payloadSize = 0;
        if (!TextUtils.isEmpty(tags)) {
            payloadSize = tags.getBytes().length + 0;
        }
        JLogger.verbose(decodedStrings[1], decodedStrings[34] + payloadSize);
        boolean isWithinLimit = isReliableSend ? payloadSize <= 5000 : payloadSize <= 7000;
        if (isWithinLimit) {
            return true;
        }
        // The error is broadcast before the warning, and the logged limit uses the same type test
        // as the check.
        sendErrorBroadcast(context, operationType, JPushInterface.ErrorCode.PAYLOAD_TOO_LONG, rid);
        JLogger.warnAlways(decodedStrings[1], decodedStrings[32] + (operationType == 0 ? 7000 : 5000) + decodedStrings[33]);
        return false;
    }

    // Decodes the XOR-obfuscated string table.
    static {
        // Fills the 62 slots in sequence using a state counter that starts at -1. The default case
        // writes slot 0 and moves to state 0 with index 1, and each numbered case writes its index
        // and advances both by one. State 60 writes slot 61, then publishes the array and creates
        // the rate-limit queue together.
        String[] strings = new String[62];
        String encoded = "";
        int state = -1;
        int index = 0;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            boolean xorPending;
            if (length <= 1) {
                pos = 0;
                xorPending = true;
            } else {
                pos = 0;
                xorPending = false;
            }
            while (true) {
                if (xorPending) {
                    int keyIndex = pos;
                    while (true) {
                        char c = chars[pos];
                        int key;
                        // Each character is combined with one of five keys picked by its position
                        // modulo 5, so positions 0 and 5 share a key.
                        switch (keyIndex % 5) {
                            case 0:
                                key = 15;
                                break;
                            case 1:
                                key = 126;
                                break;
                            case 2:
                                key = 28;
                                break;
                            case 3:
                                key = 69;
                                break;
                            default:
                                key = 46;
                                break;
                        }
                        chars[pos] = (char) (c ^ key);
                        keyIndex++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = keyIndex;
                    xorPending = false;
                    continue;
                }
                if (length <= pos) {
                    // Each finished entry is interned, so equal texts share one instance.
                    String decoded = new String(chars).intern();
                    switch (state) {
                        case 0:
                            strings[index] = decoded;
                            encoded = "";
                            state = 1;
                            index = 2;
                            break;
                        case 1:
                            strings[index] = decoded;
                            encoded = "";
                            state = 2;
                            index = 3;
                            break;
                        case 2:
                            strings[index] = decoded;
                            encoded = "";
                            state = 3;
                            index = 4;
                            break;
                        case 3:
                            strings[index] = decoded;
                            encoded = "";
                            state = 4;
                            index = 5;
                            break;
                        case 4:
                            strings[index] = decoded;
                            encoded = "";
                            state = 5;
                            index = 6;
                            break;
                        case 5:
                            strings[index] = decoded;
                            encoded = "";
                            state = 6;
                            index = 7;
                            break;
                        case 6:
                            strings[index] = decoded;
                            encoded = "";
                            state = 7;
                            index = 8;
                            break;
                        case 7:
                            strings[index] = decoded;
                            encoded = "";
                            state = 8;
                            index = 9;
                            break;
                        case 8:
                            strings[index] = decoded;
                            encoded = "";
                            state = 9;
                            index = 10;
                            break;
                        case 9:
                            strings[index] = decoded;
                            encoded = "";
                            state = 10;
                            index = 11;
                            break;
                        case 10:
                            strings[index] = decoded;
                            encoded = "";
                            state = 11;
                            index = 12;
                            break;
                        case 11:
                            strings[index] = decoded;
                            encoded = "";
                            state = 12;
                            index = 13;
                            break;
                        case 12:
                            strings[index] = decoded;
                            encoded = "";
                            state = 13;
                            index = 14;
                            break;
                        case 13:
                            strings[index] = decoded;
                            encoded = "";
                            state = 14;
                            index = 15;
                            break;
                        case 14:
                            strings[index] = decoded;
                            encoded = "";
                            state = 15;
                            index = 16;
                            break;
                        case 15:
                            strings[index] = decoded;
                            encoded = "";
                            state = 16;
                            index = 17;
                            break;
                        case 16:
                            strings[index] = decoded;
                            encoded = "";
                            state = 17;
                            index = 18;
                            break;
                        case 17:
                            strings[index] = decoded;
                            encoded = "";
                            state = 18;
                            index = 19;
                            break;
                        case 18:
                            strings[index] = decoded;
                            encoded = "";
                            state = 19;
                            index = 20;
                            break;
                        case 19:
                            strings[index] = decoded;
                            encoded = "";
                            state = 20;
                            index = 21;
                            break;
                        case 20:
                            strings[index] = decoded;
                            encoded = "";
                            state = 21;
                            index = 22;
                            break;
                        case 21:
                            strings[index] = decoded;
                            encoded = "";
                            state = 22;
                            index = 23;
                            break;
                        case 22:
                            strings[index] = decoded;
                            encoded = "";
                            state = 23;
                            index = 24;
                            break;
                        case 23:
                            strings[index] = decoded;
                            encoded = "";
                            state = 24;
                            index = 25;
                            break;
                        case 24:
                            strings[index] = decoded;
                            encoded = "";
                            state = 25;
                            index = 26;
                            break;
                        case 25:
                            strings[index] = decoded;
                            encoded = "";
                            state = 26;
                            index = 27;
                            break;
                        case 26:
                            strings[index] = decoded;
                            encoded = "";
                            state = 27;
                            index = 28;
                            break;
                        case 27:
                            strings[index] = decoded;
                            encoded = "";
                            state = 28;
                            index = 29;
                            break;
                        case 28:
                            strings[index] = decoded;
                            encoded = "";
                            state = 29;
                            index = 30;
                            break;
                        case 29:
                            strings[index] = decoded;
                            encoded = "";
                            state = 30;
                            index = 31;
                            break;
                        case 30:
                            strings[index] = decoded;
                            encoded = "";
                            state = 31;
                            index = 32;
                            break;
                        case 31:
                            strings[index] = decoded;
                            encoded = "";
                            state = 32;
                            index = 33;
                            break;
                        case 32:
                            strings[index] = decoded;
                            encoded = "";
                            state = 33;
                            index = 34;
                            break;
                        case 33:
                            strings[index] = decoded;
                            encoded = "";
                            state = 34;
                            index = 35;
                            break;
                        case 34:
                            strings[index] = decoded;
                            encoded = "";
                            state = 35;
                            index = 36;
                            break;
                        case 35:
                            strings[index] = decoded;
                            encoded = "";
                            state = 36;
                            index = 37;
                            break;
                        case 36:
                            strings[index] = decoded;
                            encoded = "";
                            state = 37;
                            index = 38;
                            break;
                        case 37:
                            strings[index] = decoded;
                            encoded = "";
                            state = 38;
                            index = 39;
                            break;
                        case 38:
                            strings[index] = decoded;
                            encoded = "";
                            state = 39;
                            index = 40;
                            break;
                        case 39:
                            strings[index] = decoded;
                            encoded = "";
                            state = 40;
                            index = 41;
                            break;
                        case 40:
                            strings[index] = decoded;
                            encoded = "";
                            state = 41;
                            index = 42;
                            break;
                        case 41:
                            strings[index] = decoded;
                            encoded = "";
                            state = 42;
                            index = 43;
                            break;
                        case 42:
                            strings[index] = decoded;
                            encoded = "";
                            state = 43;
                            index = 44;
                            break;
                        case 43:
                            strings[index] = decoded;
                            encoded = "";
                            state = 44;
                            index = 45;
                            break;
                        case 44:
                            strings[index] = decoded;
                            encoded = "";
                            state = 45;
                            index = 46;
                            break;
                        case 45:
                            strings[index] = decoded;
                            encoded = "";
                            state = 46;
                            index = 47;
                            break;
                        case 46:
                            strings[index] = decoded;
                            encoded = "";
                            state = 47;
                            index = 48;
                            break;
                        case 47:
                            strings[index] = decoded;
                            encoded = "";
                            state = 48;
                            index = 49;
                            break;
                        case 48:
                            strings[index] = decoded;
                            encoded = "";
                            state = 49;
                            index = 50;
                            break;
                        case 49:
                            strings[index] = decoded;
                            encoded = "";
                            state = 50;
                            index = 51;
                            break;
                        case 50:
                            strings[index] = decoded;
                            encoded = "";
                            state = 51;
                            index = 52;
                            break;
                        case 51:
                            strings[index] = decoded;
                            encoded = "";
                            state = 52;
                            index = 53;
                            break;
                        case 52:
                            strings[index] = decoded;
                            encoded = "";
                            state = 53;
                            index = 54;
                            break;
                        case 53:
                            strings[index] = decoded;
                            encoded = "";
                            state = 54;
                            index = 55;
                            break;
                        case 54:
                            strings[index] = decoded;
                            encoded = "";
                            state = 55;
                            index = 56;
                            break;
                        case 55:
                            strings[index] = decoded;
                            encoded = "";
                            state = 56;
                            index = 57;
                            break;
                        case 56:
                            strings[index] = decoded;
                            encoded = "";
                            state = 57;
                            index = 58;
                            break;
                        case 57:
                            strings[index] = decoded;
                            encoded = "";
                            state = 58;
                            index = 59;
                            break;
                        case 58:
                            strings[index] = decoded;
                            encoded = "";
                            state = 59;
                            index = 60;
                            break;
                        case 59:
                            strings[index] = decoded;
                            encoded = "";
                            state = 60;
                            index = 61;
                            break;
                        case 60:
                            strings[index] = decoded;
                            // The field is assigned only here, after every slot has been written.
                            decodedStrings = strings;
                            recentCallTimes = new ConcurrentLinkedQueue<>();
                            break decode;
                        // Handles only the starting state -1, which writes slot 0.
                        default:
                            strings[index] = decoded;
                            encoded = "";
                            state = 0;
                            index = 1;
                            break;
                    }
                    break;
                }
                xorPending = true;
            }
        }
    }
}
