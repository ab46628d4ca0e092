/*
 * Runs the launch screen: it stores the device utdid, then chains three posts (config, device
 * report, version check) before opening MainActivity. Each step starts the next from its response
 * callback, so the requests run one after another rather than in parallel. Every branch shown
 * here, whether success, empty result, error or thrown exception, leads to checkUpdate and then
 * goMain. The first version record found, or null, travels to MainActivity as an extra.
 */
package com.jaltetix.caidai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.ta.utdid2.device.UTDevice;
import com.jaltetix.caidai.R;
import com.jaltetix.caidai.entity.DeviceInfoEntity;
import com.jaltetix.caidai.entity.VersionEntity;
import com.jaltetix.caidai.manager.CommManager;
import com.jaltetix.caidai.request.GetConfigRequest;
import com.jaltetix.caidai.request.GetVersionRequest;
import com.jaltetix.caidai.request.SetDeviceRequest;
import com.jaltetix.caidai.request.YdAsyncHttpResponseHandler;
import com.jaltetix.caidai.result.BaseResult;
import com.jaltetix.caidai.result.ConfigResult;
import com.jaltetix.caidai.result.VersionResult;
import com.jaltetix.caidai.util.HttpUtil;
import com.jaltetix.caidai.util.SystemUtil;

public class SplashActivity extends YdBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		initUI();
    	// The utdid is saved under account_utdid before getConfig starts the request chain.
    	String utdid=UTDevice.getUtdid(mContext);
    	mYdApplication.setAccountData("account_utdid", utdid);
    	getConfig();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ImageView iv=(ImageView)findViewById(R.id.iv_splash);
		// The splash image is read from the FLASH_ICON meta-data int and set again on each resume.
		iv.setImageResource(SystemUtil.getMetaDataInt(mContext, "FLASH_ICON"));
	}
	
	 
	
	private void initUI(){
  
	}
	
    private void getConfig(){
    	// Only a config with at least one record is stored and goes on to setDevice. A null or
    	// empty result, or an error, skips straight to checkUpdate.
    	HttpUtil.post(new GetConfigRequest(), new YdAsyncHttpResponseHandler(mContext,ConfigResult.class){
            @Override
            public void onASuccess(BaseResult bresult) {
            	ConfigResult cr = (ConfigResult) bresult;
               // Only a non-empty config is stored and reports the device.
               if(cr!= null&& cr.records != null &&cr.records.size()>0){
            	   mYdApplication.setConfig(cr);
            	   // If building or posting the device report throws, the version check still
            	   // runs, so the splash does not stall.
            	   try{
            		   setDevice();
            	   }catch(Exception e){
            		   checkUpdate();
            	   }
                }else{
                	checkUpdate();
                }
            }
            @Override
            public void onAError() {
            	super.onAError();
            	checkUpdate();
            }
        });
    }
    
    /**
     * Posts the identifiers returned by CommManager.getDevice. The result is ignored, and
     * checkUpdate is started from onAFinish rather than from onASuccess or onAError.
     */
    private void setDevice(){
		DeviceInfoEntity dvt = CommManager.getDevice(mContext);

    	HttpUtil.post(new SetDeviceRequest(dvt.deviceid,dvt.lanmac,dvt.androidid,dvt.buildid,dvt.ptid,dvt.ip,dvt.serialno), new YdAsyncHttpResponseHandler(mContext,BaseResult.class){
            @Override
            public void onASuccess(BaseResult bresult) {

            }
            
            @Override
			public void onAError() {
            	
			}

			@Override
			public void onAFinish() {
				checkUpdate();
			}
        });
	}
    
 private void checkUpdate(){

       // Only the first version record is handed on. With no records, or on error, MainActivity
       // receives a null extra.
       HttpUtil.post(new GetVersionRequest(), new YdAsyncHttpResponseHandler(mContext,VersionResult.class){
            @Override
            public void onASuccess(BaseResult bresult) {
            	VersionResult vr = (VersionResult) bresult;
            	if(vr!= null&& vr.records != null &&vr.records.size()>0){
            		goMain(vr.records.get(0));
            		}else{
            			goMain(null);
            		}
            }
            
            @Override
			public void onAError() {
				goMain(null);
			}

			@Override
			public void onAFinish() {
				
			}
        });
	}

private void goMain(final VersionEntity entity){
	// The one-second delay keeps the splash visible. Calling finish after startActivity removes
	// the splash from the back stack.
	new Handler().postDelayed(new Runnable() {
	        @Override
	        public void run() {
	            Intent mainIntent = new Intent(mContext,MainActivity.class);
	    		mainIntent.putExtra("com.jaltetix.caidai.key_data", entity);
	            startActivity(mainIntent);
	            finish();
	        }
	}, 1000);	
}
}
