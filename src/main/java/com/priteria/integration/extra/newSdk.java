/*
 * Acts as the SdkDelegate for the pengyouwan platform, turning game actions into platform calls
 * and platform results back into game callbacks. execute sends "login" to PYWPlatform.openLogin,
 * "pay" to the charge center, and "loginServer" to storing role fields. SDKEventListener later
 * calls pywLogin or logout, which post callbacks to JniAssistant.channelCallback on the Cocos2d-x
 * GL thread. The static m_Activity is shared by every call, and onGameExit clears it.
 */
package com.priteria.integration.extra;

import android.util.Log;

import com.priteria.integration.sdk.JniAssistant;
import com.priteria.integration.sdk.SdkDelegate;
import com.pengyouwan.sdk.api.PYWPlatform;
import com.pengyouwan.sdk.api.User;
import com.pengyouwan.sdk.utils.FloatViewTool;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class newSdk extends SdkDelegate {
	private static Cocos2dxActivity m_Activity;
	private static newSdk instance = null;
    private static String TAG = "tgxy_pyw";
	  
	/**
	 * Lazily creates the shared instance that SDKEventListener reaches; because m_Activity and
	 * productId are static, any other instance sees the same activity and table.
	 */
	public static newSdk getInstance() {
		if(instance == null) {
			instance = new newSdk();
		}
		return instance;
	}

	@Override
	protected boolean initSDK() {
		initProductId();
		// m_Activity gets the activity only here (onGameExit clears it), so login, pay and every
		// callback to the game require initSDK to have run first.
		m_Activity = this.mActivity;
		return true;
	}
	
	/**
	 * Maps the money string of a pay action to a platform product id, for example "100" to "4";
	 * repeated calls only rewrite the same entries.
	 */
	public void initProductId(){
		Log.e(TAG, "");
		productId.put("10", "1");
		productId.put("30", "2");
		productId.put("50", "3");
		productId.put("100", "4");
		productId.put("200", "5");
		productId.put("500", "6");
		productId.put("1000", "7");
		productId.put("78", "9");
	}
	
	@Override
	public void execute(String action, Map<String, String> parameters) {
		Log.e(TAG, "fffffffffffffffffffffffffffffff");
        Log.e(TAG, "===== action is "+action+" ===== parameters = "+parameters.toString());
		// Action names are matched exactly, and any other action is logged and dropped; parameters
		// must not be null, since the line above prints it.
		if (action.equals("login")) {
			login(parameters);
		} else if (action.equals("pay")) {
			pay(parameters);
		} else if (action.equals("loginServer")) {
			subData(parameters);
		} else {
			Log.e(TAG, "ignore action " + action + "!");
		}
	}
	
	String sdkusername = "";
	String roleId = "";
	String	roleName = "";
	String serverId = "";
	final Map<String, String> post_data = new HashMap<String, String>();
	/**
	 * Only records role id, role name and server id from the user_id, user_name and serverId keys;
	 * a missing key sets its field to null.
	 */
	public void subData(Map<String, String> parameters){
		try {
			Log.e(TAG, "subData begin");
			roleId = parameters.get("user_id");
			roleName = parameters.get("user_name");	
			serverId = parameters.get("serverId");	
			Log.e(TAG, "subData end");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
    private void login(Map<String, String> parameters) {  
    	Log.e(TAG, "===== loginxxxx =====");
    	if(m_Activity == null){
    		Log.e(TAG,"newSdk openLogin m_Activity ==null");
    	}
    	else{
    		Log.e(TAG,"newSdk openLogin m_Activity !=null");
    	}
        PYWPlatform.openLogin(m_Activity);
    }


    public void pywLogin(User user){
        // The floating toolbar is shown only while the platform reports a logged-in user; if
        // showing it throws, the exception is printed and the login callback is still sent.
        if (PYWPlatform.getCurrentUser() != null) {
            try {
            	FloatViewTool.instance(m_Activity).showFloatView();
            } catch (Exception e) {
            	e.printStackTrace();
            }
        } else {
            Log.e(TAG,"m_Activity == null");
        }
        
        if(m_Activity == null){
        	Log.e(TAG,"newSdk m_Activity ==null");
        }
        else{
        	Log.e(TAG,"newSdk m_Activity !=null");
        }

        String uid = user.getUserId();
        String token = user.getToken();
        Log.e(TAG, "===== loing suc =====    uid="+uid);
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("result", "succeed");
        parameters.put("message", "登陆成功");
        parameters.put("uid", uid);
        parameters.put("token", token);
        parameters.put("platform", "bttgxy_pyw");
        actionExcute("login", parameters);
        
    }
    
    public void logout() {
    	m_Activity.runOnGLThread(new Runnable() {
    		@Override
    		public void run() {
    			JniAssistant.channelCallback("logout", null);
    		}
    	});
    }
    

    private static Map<String,String> productId = new HashMap<String,String>();
    private void pay(Map<String, String> parameters) {
        Log.e(TAG, "===== pay =====");
        Log.e(TAG,"parameters:"+parameters.toString());
        String rmb="";
        String  order="";
        String  productid=null;
        String  isMonth="";
        try{
            // money must be present and be a decimal integer string, because it selects the
            // product id and is parsed with Integer.parseInt below; an amount with no table entry
            // leaves productid null.
            rmb = parameters.get("money").toString();
            order = parameters.get("order");
            productid = productId.get(rmb);
            isMonth = parameters.get("isMonth");
        }catch (Exception e){
            Log.e(TAG,"Exception == 获取支付参数错误");
        }

        Log.e(TAG,"rmb = "+rmb);
        Log.e(TAG,"order = "+order);
        Log.e(TAG,"productid = "+productid);
        Log.e(TAG,"isMonth = "+isMonth);

        // A monthly purchase, with money "30" and isMonth "true", first maps to product "2" and is
        // switched here to "8".
        if("true".equals(isMonth) && "2".equals(productid)){
            productid = "8";
            Log.e(TAG,"productid = "+productid);
        }

        Map<String, Object> paramsMap=new HashMap<String, Object>();
        paramsMap.put("product_name", "元宝");
        paramsMap.put("pay_money", Integer.parseInt(rmb));
        paramsMap.put("product_id", productid);
        paramsMap.put("order_id", order);
        paramsMap.put("product_extra", "");
        PYWPlatform.openChargeCenter(m_Activity, paramsMap, false);
    }

    @Override
    public void onExit() {
    	PYWPlatform.exit(m_Activity);
    }
    

    public void onGameExit() {
    	m_Activity.finish();
        m_Activity=null;
        System.exit(0);
	}
	
    
	public void actionExcute(final String action, final Map<String, String> parameters) {
        // runOnGLThread defers the callback, so JniAssistant.channelCallback runs on the game's GL
        // thread rather than on the caller's thread.
        m_Activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                JniAssistant.channelCallback(action, parameters);
            }
        });
    }

}
