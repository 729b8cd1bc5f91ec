/*
 * Adapts the SDK's JAction callback interface to the push service. dispatchMessage turns raw
 * buffers for five command codes into typed responses and routes them to ResponseSender,
 * TagAliasHelper or CommandCache. handleMessage routes Intents by action string to reconnecting,
 * showing a notification, logging connectivity changes, IntentHandler, or a package-scoped
 * rebroadcast. Timeouts, action bundles and connection events are forwarded to SessionManager,
 * CommandCache, ServiceHelper and ConnectionManager. Every entry point first checks
 * SdkStatus.isInitialized and returns early when it is false. Log text, action names, extra keys
 * and the version string come from table s, which is filled during class initialization.
 */
package cn.jpush.android.dispatch;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import cn.jiguang.api.JAction;
import cn.jiguang.api.JResponse;
import cn.jpush.android.SdkStatus;
import cn.jpush.android.connection.CommandCache;
import cn.jpush.android.connection.ConnectionManager;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.service.IntentHandler;
import cn.jpush.android.service.ServiceHelper;
import cn.jpush.android.service.ServiceInterface;
import cn.jpush.android.util.JLogger;
import cn.jpush.protocol.ActionResponse;
import cn.jpush.protocol.BroadcastResponse;
import cn.jpush.protocol.CommandResponse;

import java.nio.ByteBuffer;

public class JActionHandler implements JAction
{

  /**
   * Accepts exactly the codes dispatchMessage builds a response for (3, 10, 27, 28, 29), so a code
   * added to one method has to be added to the other as well.
   */
  @Override
  public boolean isSupportedCMD(int cmd) {
    return (cmd == 3) || (cmd == 10)  || 
    		(cmd == 27) || (cmd == 28) || (cmd == 29);
    			
  }

  /**
   * A Bundle message is only logged. An Intent is matched by its action. Any other non-null type
   * is logged at info level, and a null message does nothing.
   */
  @Override
  public void handleMessage(Context context, long sessionId, Object message) {
	  if (!SdkStatus.isInitialized(context)) {
	      JLogger.warn(s[1], s[40]);
	      return;
	    }
	  
	    if (message != null) {
	      if ((message instanceof Bundle))
	      {
	    	  // getInstance is called only so that the ServiceHelper singleton exists. The Bundle
	    	  // is then logged, one int key is read and the method returns without acting on it.
	    	  Context mContext = context;
	    	  // make sure the helper instance exists
			  ServiceHelper.getInstance(mContext);
	    	
	    	  
	        Bundle mBundle = (Bundle)message;
	        if (mBundle != null) {
	          JLogger.verbose(s[38],  s[35] + mBundle.toString());
	          mBundle.getInt(s[44]);
	          JLogger.verbose(s[38],  s[15] + mBundle.toString());
	          return;
	        }
	        JLogger.verbose(s[38], s[12]);
	      } else if ((message instanceof Intent)) {
	    	  Context mContext = context;
			  // init runs for every Intent, before the action is read or any branch is chosen.
			  IntentHandler.init();
	    	
	        Intent intent = (Intent)message;
        	if (intent != null) {
        		String action;
	          	// A NullPointerException from getAction is logged and the Intent is dropped.
	          	try {
	              action = intent.getAction();
	              JLogger.info(s[48], s[31] +  action);
	            }catch (NullPointerException e1) {
	              JLogger.error(s[48], s[16]);
	              return;
	            }
	              // Initialization is checked again, this time against the application context. A
	              // null action skips every branch, so the Intent is ignored.
	              if ((SdkStatus.isInitialized(mContext.getApplicationContext())) && (action != null)) {
	            	  // The branches are tested in order and each one returns, so the first match
	            	  // wins. Several tests are prefix matches, so reordering them can change
	            	  // which branch handles an action.
	            	  if (s[49].equals(action))
	            	  {
	            		  ConnectionManager.getInstance().reconnect(mContext);
	            		  
	                    return;
	                  }
	                  // Notification branch. It stops when notifications are disabled or when the
	                  // message id extra is null or empty. The int extra defaults to 0 and is only
	                  // logged. The message is built from the string extras and flagged fromIntent
	                  // before it is shown. Any exception is printed and swallowed.
	                  if (action.startsWith(s[33])) {
	                	  try {
	                	    if (ServiceInterface.isNotificationDisabled(mContext)) {
		                      JLogger.warn(s[48], s[50]);
		                      return;
		                    }
		                    int id = intent.getIntExtra(s[32], 0);
		                    JLogger.debug(s[48], s[23] + id);
		                    String messageId = intent.getStringExtra(s[21]);
		                    if (TextUtils.isEmpty(messageId)) {
		                      JLogger.error(s[48], s[19]);
		                      return;
		                    }
		                    String jsonExtras = intent.getStringExtra(s[46]);
		                    String from = intent.getStringExtra(s[27]);
		                    String title = intent.getStringExtra(s[39]);
		                    PushMessage pushMessage = MessageFactory.create(mContext, messageId, from, title, jsonExtras);
		                    if (pushMessage != null) {
		                      pushMessage.fromIntent = true;
		                      MessageFactory.show(mContext, pushMessage);
		                    } else {
		                      JLogger.warn(s[48], s[13]);
		                    }
	                	  } catch (Exception e) {
	                		  e.printStackTrace();
	                	  }
	                	  return;
	                  }
	            	  
	            	  // This exact action is accepted and deliberately does nothing.
	            	  if (action.equals(s[37])) {
	            		  return;
	            	  }
	                  // Connectivity branch, matched case-insensitively. It needs a NetworkInfo
	                  // extra. Types 2 and 3, a set failover flag, CONNECTED, DISCONNECTED and
	                  // every other state all end in a log line and a return. No path here
	                  // reconnects or changes any state.
	                  if (action.equalsIgnoreCase(s[18])) {
	                	  NetworkInfo networkInfo = (NetworkInfo)intent.getParcelableExtra(s[45]);
	                	  if (networkInfo == null) {
	                        JLogger.warn(s[48], s[47]);
	                        return;
	                      }
	                      JLogger.debug(s[48], s[29] + networkInfo.toString());

	                      if ((2 == networkInfo.getType()) || (3 == networkInfo.getType()))
	                      {
	                    	  JLogger.debug(s[48], s[43]);

	                    	  return;
	                      }
	                      boolean isFailover = intent.getBooleanExtra(s[41], false);
	                      if (isFailover) {
	                        JLogger.debug(s[48], s[20]);
	                        
	                        return;
	                      }
	                      if (NetworkInfo.State.CONNECTED == networkInfo.getState()) {
	                        JLogger.debug(s[48], s[36]);
	                    	  return;
	                      }
	                      if (NetworkInfo.State.DISCONNECTED == networkInfo.getState()) {
	                        JLogger.debug(s[48], s[25]);
	                    	  
	                        return;
	                      }
	                      JLogger.debug(s[48], s[14] + networkInfo.getState() + s[24]);
	                      
	                      return;
	                  }
	            	  // Intents with this action prefix are handed to IntentHandler whole, extras
	            	  // and all.
	            	  if (action.startsWith(s[51])) {
	                    IntentHandler.handleIntent(mContext, intent);
	                    return;
	                  }
	            	  
	            	  // Rebroadcast branch. It copies the incoming extras into a new Intent, adds
	            	  // the app's package name as a category and sends it with a permission made
	            	  // from the package name plus a suffix. Only receivers holding that
	            	  // permission get it. Any Throwable from building or sending the Intent is
	            	  // logged.
	            	  if (action.startsWith(s[17])) {
	            		  JLogger.notice(s[48], s[22] + intent.getExtras().getString(s[52]));
	                	  try {
		                		Intent localIntent = new Intent(s[30]);
		                        localIntent.putExtras(intent.getExtras());
		                        localIntent.addCategory(mContext.getPackageName());
		                        mContext.sendBroadcast(localIntent, mContext.getPackageName() + s[42]);
	                	  }catch (Throwable e) {  
	                		  JLogger.error(s[48], s[26] + e.getMessage());  
	                	  }  
	                	  return;
	                  }
	              }
	        }else {
        	JLogger.error(s[48], s[28]);
        }
      } else {
        JLogger.info(s[1], s[34]);
      } 
    }
  }

  /**
   * Returns -1 when the SDK is not initialized. Otherwise it returns either the result of the
   * handler the response is routed to or the response's rid. Code 3 becomes an ActionResponse, 10,
   * 28 and 29 become CommandResponse, and 27 becomes a BroadcastResponse.
   */
  @Override
  public long dispatchMessage(Context context, long sessinId, int cmd, Object mObject, ByteBuffer data)
  {
    JLogger.debug(s[1], s[11]);
    if (!SdkStatus.isInitialized(context)) {
      JLogger.warn(s[1], s[7]);
      return -1L;
    }
    JResponse response = null;
    switch (cmd)
    {
    case 3:
      response = new ActionResponse(mObject, data);
      break;
    case 10:
      response = new CommandResponse(mObject, data);
      break;
    case 28:
      response = new CommandResponse(mObject, data);
      break;
    case 29:
      response = new CommandResponse(mObject, data);
      break;
    case 27:
      response = new BroadcastResponse(mObject, data);
      break;
    default:
      JLogger.warn(s[9], s[5]);
    }
    // While the service is stopped, an ActionResponse is dropped with -1 unless its status is 20.
    // Responses of other types continue as usual.
    if (ServiceInterface.isServiceStopped(context)) {
      JLogger.debug(s[1], s[4]);
      if ((response != null) && ((response instanceof ActionResponse)) && 
        (((ActionResponse)response).getStatus() != 20)) {
        return -1L;
      }
    }
    if (response != null) {
      JLogger.info(s[1], s[6] + response.toString());
      // Routing uses the command parsed into the response, not the cmd argument. For example, cmd
      // 29 builds a CommandResponse whose getCommand() of 29 selects type 2 below, and 28 selects
      // type 1.
      switch (response.getCommand()) {
      case 27:
	    // Broadcast results settle the cached command by rid: a code of 0 is a success, and any
	    // other code is passed to onFailure unchanged.
	    if (response.code == 0) {
	        CommandCache.getInstance().onSuccess(context, response.getRid().longValue());
	      } else {
	        CommandCache.getInstance().onFailure(context, response.getRid().longValue(), response.code);
	      }
        break;
      case 3:
        // Action responses are sent through the application context stored in SdkStatus, not the
        // context argument, and the sender's result becomes the return value.
        return ResponseSender.send(SdkStatus.appContext, sessinId, response);
      case 28:
    	  case 29:
          return TagAliasHelper.handleResponse(context, ((CommandResponse)response).getContent(),(response.getCommand() == 28) ? 1:2, 
              response.getRid().longValue());
        case 10:
         JLogger.warn(s[1],s[8]);
         break;
        default:
         JLogger.warn(s[1], s[10] + response.getCommand());
        
      }
    }
    // Codes 27 and 10, and any unexpected command, end up here and return the response's rid.
    return response.getRid().longValue();
  }

  /**
   * The callback object is cast to Handler, so callers must pass a Handler or the cast fails. The
   * bundle is forwarded to ServiceHelper only once the SDK is initialized.
   */
  @Override
  public void onActionRun(Context context, long sessionId, Bundle bundle, Object callback)
  {
    JLogger.info(s[1], s[2]);
    if (!SdkStatus.isInitialized(context))
    {
      JLogger.warn(s[1], s[0]);
    }
    else {
		ServiceHelper.getInstance(context).handleAction(bundle, (Handler) callback);
    }
  }

  /**
   * Routes a request's timeout by rid: codes 10, 28 and 29 go to SessionManager, and 27 goes to
   * CommandCache. Any other code, including 3, is only logged.
   */
  @Override
  public void dispatchTimeOutMessage(Context context, long sessionId, long rid, int cmd)
  {
    JLogger.debug(s[1], s[54]);
    if (!SdkStatus.isInitialized(context))
    {
      JLogger.warn(s[1], s[53]);
    } else {
      switch (cmd)
      {
      	case 10:
      	case 29:
      	case 28:
	   	  SessionManager.getInstance(context).onTimeout(rid);
	   	  break;
      	case 27:
	   	  CommandCache.getInstance().onTimeout(context, rid);
	   	  break;
      	default:
     	  JLogger.debug(s[1], s[55]);
      }
    }
  }

  /**
   * Event 19 is passed to ServiceHelper, and event 0 is ignored. Event 1 calls connect and then
   * onConnected with the application context, in that order. Any other event falls through with no
   * action.
   */
  @Override
  public void onEvent(Context context, long sessionId, int event)
  {
    if (!SdkStatus.isInitialized(context))
    {
      JLogger.warn(s[1], s[3]);
      return;
    }
    switch (event)
    {
    case 19:
    	ServiceHelper.getInstance(context).handleEvent();
      break;
    case 0:
      break;
    case 1:
      ConnectionManager.getInstance().connect(context);
      ConnectionManager.getInstance().onConnected(context.getApplicationContext());
    }
  }

  /**
   * Returns null for every type, so no binder is exposed.
   */
  @Override
  public IBinder getBinderByType(String type)
  {
    return null;
  }

  /**
   * The version string is the last table entry, index 56.
   */
  @Override
  public String getSdkVersion() {
    return s[56];
  }

  /**
   * Holds 57 entries, indices 0 to 56, which every method uses for log tags, messages, action
   * names and extra keys. The table is written only by the static initializer.
   */
  private static final String[] s;

  // decodes the string table
  static {
    String[] strArray = new String[57];
    // Each pass converts the current str to a char array and rewrites every character in place
    // before the result is stored.
    int j = -1; String str = ""; int i = 0; outer: for (;;) { char[] ca = str.toCharArray(); for (int l = 0; ca.length > l; l++) { char c = ca[l];
        // The XOR key cycles with the character's position modulo 5. Positions 0 to 4 use 0x40,
        // 0x65, 0x6E, 0x06 and 0x60, and position 5 starts again with 0x40. Since XOR is its own
        // inverse, applying the same cycle twice restores the input.
        switch (l % 5) {
        case 0:
          ca[l] = (char)(c ^ 0x40);
          break;
        case 1:
          ca[l] = (char)(c ^ 0x65);
          break;
        case 2:
          ca[l] = (char)(c ^ 0x6E);
          break;
        case 3:
          ca[l] = (char)(c ^ 0x6);
          break;
        default:
          ca[l] = (char)(c ^ 0x60);
        }
      }
      // Interning makes equal table entries share one String instance.
      str = new String(ca).intern();
      // j is a state counter that starts at -1. The first pass therefore takes the default case,
      // stores index 0 and moves to j=0, i=1. Each case k stores index k+1 and moves to state k+1
      // at index k+2. Case 55 stores index 56 and leaves the loop, after 57 passes in total, one
      // per entry.
      switch (j)
      {

      case 0:
        strArray[i] = str;
        str = "";
        j = 1;
        i = 2;
        break;
      case 1:
        strArray[i] = str;
        str = "";
        j = 2;
        i = 3;
        break;
      case 2:
        strArray[i] = str;
        str = "";
        j = 3;
        i = 4;
        break;
      case 3:
        strArray[i] = str;
        str = "";
        j = 4;
        i = 5;
        break;
      case 4:
        strArray[i] = str;
        str = "";
        j = 5;
        i = 6;
        break;
      case 5:
        strArray[i] = str;
        str = "";
        j = 6;
        i = 7;
        break;
      case 6:
        strArray[i] = str;
        str = "";
        j = 7;
        i = 8;
        break;
      case 7:
        strArray[i] = str;
        str = "";
        j = 8;
        i = 9;
        break;
      case 8:
        strArray[i] = str;
        str = "";
        j = 9;
        i = 10;
        break;
      case 9:
        strArray[i] = str;
        str = "";
        j = 10;
        i = 11;
        break;
      case 10:
        strArray[i] = str;
        str = "";
        j = 11;
        i = 12;
        break;
      case 11:
        strArray[i] = str;
        str = "";
        j = 12;
        i = 13;
        break;
      case 12:
        strArray[i] = str;
        str = "";
        j = 13;
        i = 14;
        break;
      case 13:
        strArray[i] = str;
        str = "";
        j = 14;
        i = 15;
        break;
      case 14:
        strArray[i] = str;
        str = "";
        j = 15;
        i = 16;
        break;
      case 15:
        strArray[i] = str;
        str = "";
        j = 16;
        i = 17;
        break;
      case 16:
        strArray[i] = str;
        str = "";
        j = 17;
        i = 18;
        break;
      case 17:
        strArray[i] = str;
        str = "";
        j = 18;
        i = 19;
        break;
      case 18:
        strArray[i] = str;
        str = "";
        j = 19;
        i = 20;
        break;
      case 19:
        strArray[i] = str;
        str = "";
        j = 20;
        i = 21;
        break;
      case 20:
        strArray[i] = str;
        str = "";
        j = 21;
        i = 22;
        break;
      case 21:
        strArray[i] = str;
        str = "";
        j = 22;
        i = 23;
        break;
      case 22:
        strArray[i] = str;
        str = "";
        j = 23;
        i = 24;
        break;
      case 23:
        strArray[i] = str;
        str = "";
        j = 24;
        i = 25;
        break;
      case 24:
        strArray[i] = str;
        str = "";
        j = 25;
        i = 26;
        break;
      case 25:
        strArray[i] = str;
        str = "";
        j = 26;
        i = 27;
        break;
      case 26:
        strArray[i] = str;
        str = "";
        j = 27;
        i = 28;
        break;
      case 27:
        strArray[i] = str;
        str = "";
        j = 28;
        i = 29;
        break;
      case 28:
        strArray[i] = str;
        str = "";
        j = 29;
        i = 30;
        break;
      case 29:
        strArray[i] = str;
        str = "";
        j = 30;
        i = 31;
        break;
      case 30:
        strArray[i] = str;
        str = "";
        j = 31;
        i = 32;
        break;
      case 31:
        strArray[i] = str;
        str = "";
        j = 32;
        i = 33;
        break;
      case 32:
        strArray[i] = str;
        str = "";
        j = 33;
        i = 34;
        break;
      case 33:
        strArray[i] = str;
        str = "";
        j = 34;
        i = 35;
        break;
      case 34:
        strArray[i] = str;
        str = "";
        j = 35;
        i = 36;
        break;
      case 35:
        strArray[i] = str;
        str = "";
        j = 36;
        i = 37;
        break;
      case 36:
        strArray[i] = str;
        str = "";
        j = 37;
        i = 38;
        break;
      case 37:
        strArray[i] = str;
        str = "";
        j = 38;
        i = 39;
        break;
      case 38:
        strArray[i] = str;
        str = "";
        j = 39;
        i = 40;
        break;
      case 39:
        strArray[i] = str;
        str = "";
        j = 40;
        i = 41;
        break;
      case 40:
        strArray[i] = str;
        str = "";
        j = 41;
        i = 42;
        break;
      case 41:
        strArray[i] = str;
        str = "";
        j = 42;
        i = 43;
        break;
      case 42:
        strArray[i] = str;
        str = "";
        j = 43;
        i = 44;
        break;
      case 43:
        strArray[i] = str;
        str = "";
        j = 44;
        i = 45;
        break;
      case 44:
        strArray[i] = str;
        str = "";
        j = 45;
        i = 46;
        break;
      case 45:
        strArray[i] = str;
        str = "";
        j = 46;
        i = 47;
        break;
      case 46:
        strArray[i] = str;
        str = "";
        j = 47;
        i = 48;
        break;
      case 47:
        strArray[i] = str;
        str = "";
        j = 48;
        i = 49;
        break;
      case 48:
        strArray[i] = str;
        str = "";
        j = 49;
        i = 50;
        break;
      case 49:
        strArray[i] = str;
        str = "";
        j = 50;
        i = 51;
        break;
      case 50:
        strArray[i] = str;
        str = "";
        j = 51;
        i = 52;
        break;
      case 51:
        strArray[i] = str;
        str = "";
        j = 52;
        i = 53;
        break;
      case 52:
        strArray[i] = str;
        str = "";
        j = 53;
        i = 54;
        break;
      case 53:
        strArray[i] = str;
        str = "";
        j = 54;
        i = 55;
        break;
      case 54:
        strArray[i] = str;
        str = "";
        j = 55;
        i = 56;
        break;
      case 55:
        strArray[i] = str;
        // The only exit from the loop, reached once every index has been written.
        break outer;
      default:
        strArray[i] = str;
        str = "";
        j = 0;
        i = 1; continue; }
    }
    // The table is published only after all 57 entries are filled.
    s = strArray;
  }
}
