/*
 * Builds a dynamic form from a list of item descriptors, reads the entered values back into the
 * module's form data, and sends them to a server route chosen by the page config. setup must run
 * first: it stores the config, fills the header title and web view, takes the item list from the
 * module, and renders an input for each displayed item of a known type through the controller's
 * builders. collectFormData then walks the same list and finds each input again by a tag built
 * from type, required flag and uid. A shared isValid flag decides whether submitForm runs.
 * postForm and submitEdit share one progressDialog field, which is shown on send and dismissed in
 * the listener callbacks.
 */
package com.welnetix.widget.form;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;
import android.widget.Toast;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.events.LoginCompletedEvent;
import com.welnetix.features.ecommerce.prefs.CheckoutPreferences;
import com.welnetix.features.login.event.LoginState;
import com.welnetix.global_helper.GradientDrawables;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.widget.EditTextPlus;
import com.welnetix.widget.modules.FormDynamicCustomModuleVariable;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.CustomFormManager;
import com.torbeza.model.formcustom.FormItemObject;
import com.torbeza.model.login.LoginModel;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;
import com.velvedex.parser.GsonProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

import library.com.core23library.app.ScreenSize;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no views of its own; every view, builder, flag and the form data map are reached through
 * the module passed to the constructor.
 */
public class FormPresenter {

	private FormDynamicCustomModuleVariable module;
	private String							className	= this.getClass().getSimpleName();

	/**
	 * Null until setup runs; renderFields and collectFormData both walk it by index, and that
	 * index is passed to the builders as the field position.
	 */
	private List<FormItemObject>			formItems;
	/**
	 * Rebuilt on each renderFields call; the same map instance is handed to the loader for every
	 * date field.
	 */
	private HashMap<String , String>		dateValues;
	private ComponentConfig						config;

	public FormPresenter( FormDynamicCustomModuleVariable module ) {
		this.module = module;
	}

	/**
	 * The order matters: formItems must be assigned before renderFields, which iterates it, and
	 * config must be stored first because renderFields passes it to the module.
	 */
	public void setup(ComponentConfig config) {
		this.config = config;
		bindHeaderTitle( );
		loadWebView( );	
		formItems = module.getFormItems( );	
								
		renderFields( );
	}

	private void bindHeaderTitle() {
		module.getFormCustomTitle( ).setText( module.getHeaderTitle( ) );
	}

	private void loadWebView() {
		WebViewHelper.setupWebView( module.getFormWebview( ) , module.getAppContext( ) );
		module.getFormWebview( ).loadData( module.getHeaderSubtitle( ) , "text/html; charset=UTF-8" , "UTF-8" );
	}

	public void renderFields() {
		// A fresh map and an emptied container let renderFields run again without duplicate views
		// or date keys left from an earlier render.
		dateValues = new HashMap<String , String>( );		
		module.getFormDynamicControl( ).removeAllViews( );

		for( int i = 0 ; i < formItems.size( ) ; i++ ) {
			FormItemObject item = formItems.get( i );
			if( item.is_display ) {
				if( item.type.equalsIgnoreCase( "email" ) || item.type.equalsIgnoreCase( "firstname" ) || item.type.equalsIgnoreCase( "lastname" ) ) {
					module.setPageConfig(config);

					// When the module reports the form as submitted, this field is routed to
					// renderCustomField instead of the edit builder.
					if( module.isSubmitted( ) ) {
						renderCustomField( item , i );
					} else {					
						// When both the login check and the form-type check pass, the email field
						// is rendered with an empty default instead of the item's default string.
						if( item.type.equalsIgnoreCase( "email" ) && CMSManager.getInstance( ).isLogin( module.getActivity( ) ) && module.getFormType() != "signup" ) {
							// The tag joins type, required flag and uid, e.g. "email", "1", "u7"
							// gives "email_1_u7"; collectFormData rebuilds the same string by
							// concatenation to find this view.
							final String customTag = String.format( "%s_%s_%s" , item.type , item.required , item.uid );
							module.getFormController( ).getEditBuilder( ).render( item.name , customTag , i , item.type , "" , item.editable );
						} else {
							final String customTag = item.type + "_" + item.required + "_" + item.uid;
							module.getFormController( ).getEditBuilder( ).render( item.name , customTag , i , item.type , item.default_name.getDefault_string( ) , item.editable );
						}

					}

				} else if( item.type.equalsIgnoreCase( "password" ) || item.type.equalsIgnoreCase( "re-password" ) || item.type.equalsIgnoreCase( "text" ) || item.type.equalsIgnoreCase( "username" ) || item.type.equalsIgnoreCase( "old password" ) ) {
					module.setPageConfig(config);
					if( item.type.equalsIgnoreCase( "email" ) && CMSManager.getInstance( ).isLogin( module.getActivity( ) ) && module.getFormType() != "signup" ) {
						final String customTag = String.format( "%s_%s_%s" , item.type , item.required , item.uid );
						module.getFormController( ).getEditBuilder( ).render( item.name , customTag , i , item.type , "" , item.editable );
					} else {
						// Same tag shape as the one collectFormData builds, so the typed value can
						// be found again by findViewWithTag.
						final String customTag = item.type + "_" + item.required + "_" + item.uid;
						module.getFormController( ).getEditBuilder( ).render( item.name , customTag , i , item.type , item.default_name.getDefault_string( ) , item.editable );
					}

				} else if( item.type.equalsIgnoreCase( "dropdown" ) ) {
					if( module.isSubmitted( ) ) {
						renderCustomDropdown( item , i );
					} else {
						// The last option matching the default (ignoring case) wins, and 0 is kept
						// when none match; e.g. options ["A","B","a"] with default "a" match at 0
						// and 2, so 2 is selected.
						int defaultSelected = 0;
						for( int j = 0 ; j < item.options.size( ) ; j++ ) {
							if( item.options.get( j ).equalsIgnoreCase( item.default_name.getDefault_string( ) ) ) {
								defaultSelected = j;
							}
						}
						// Only the uid is passed here; collectFormData later looks the spinner up
						// under the tag "dropdown_<required>_<uid>".
						module.getFormController( ).getDropdownBuilder( ).render( item.name , item.uid , i , defaultSelected );
					}
				} else if( item.type.equalsIgnoreCase( "date" ) ) {
					// Each date uid gets an empty placeholder before the loader receives the map.
					dateValues.put( item.uid , "" );
					module.getFormController( ).getLoader( ).addField( item.name , item.uid , i , item.default_name.getDefault_string( ) , dateValues );
				} else if( item.type.equalsIgnoreCase( "textarea" ) ) {
					module.getFormController( ).getTextAreaBuilder( ).render( item.name , item.uid , i , item.default_name.getDefault_string( ) );
				} else if( item.type.equalsIgnoreCase( "checkbox" ) ) {
					// A null default_name keeps the empty list, so the checkbox section starts
					// with nothing ticked.
					List<String> defaultValues = new ArrayList<String>( );
					if( item.default_name != null ) {
						defaultValues = item.default_name.getDefault_ArrayValue( );
					}
					module.getFormController( ).getSectionBuilder( ).addField( item.name , item.uid , i , defaultValues );
				}
			}
		}

		// Styling runs after the fields are rendered, on every renderFields call.
		styleSubmitButton( );

	}

	/**
	 * Returns the module's form data as a JSON string whether or not validation passed; on failure
	 * it shows a toast and skips submitForm.
	 */
	public String collectFormData() throws JSONException {
		// Reset on each call, since checkRequired only ever writes the flag for required fields.
		isValid = true;
		for( int i = 0 ; i < formItems.size( ) ; i++ ) {
			FormItemObject item = formItems.get( i );
			final String customTag = item.type + "_" + item.required + "_" + item.uid;
			if( item.is_display ) {
				if( item.type != null ) {
					if( item.type.equalsIgnoreCase( "email" ) ) {
						// A content key longer than two characters is stored under the uid in
						// place of the typed email, and no required check runs for it.
						if( module.getContentKey().length() > 2 ) {
							module.getFormData( ).put( item.uid , module.getContentKey() );
						} else {
							final EditTextPlus editText = (EditTextPlus) module.getRootView( ).findViewWithTag( customTag );
							checkRequired( item.required , editText.getText( ).toString( ) );
							if (item.editable) {
								// Stripping the "type_required_" prefix leaves the uid, e.g.
								// "email_1_u7" becomes "u7"; non-editable fields are checked but
								// not stored.
								final String attribute = customTag.replace(item.type + "_" + item.required + "_" , "");
								module.getFormData( ).put( attribute , editText.getText( ).toString( ) );
							}
							// Breaking at the first failed check leaves all later items out of the
							// form data.
							if( !isValid ) break;
						}
					} else if( item.type.equalsIgnoreCase( "password" ) || item.type.equalsIgnoreCase( "re-password" ) || item.type.equalsIgnoreCase( "text" ) || item.type.equalsIgnoreCase( "username" ) || item.type.equalsIgnoreCase( "old password" ) ){
						final EditTextPlus editText = (EditTextPlus) module.getRootView( ).findViewWithTag( customTag );
						checkRequired( item.required , editText.getText( ).toString( ) );
						if (item.editable) {
							final String attribute = customTag.replace(item.type + "_" + item.required + "_" , "");
							module.getFormData( ).put( attribute , editText.getText( ).toString( ) );
						}
						if( !isValid ) break;
					} else if( item.type.equalsIgnoreCase( "dropdown" ) ) {
						// The prefix here is a lowercase literal, so the lookup does not depend on
						// the case of item.type.
						final String customTag_dd = "dropdown_" + item.required + "_" + item.uid;
						final Spinner mspinner = (Spinner) module.getRootView( ).findViewWithTag( customTag_dd );
						if (item.editable) {
							module.getFormData( ).put( item.uid , mspinner.getSelectedItem( ).toString( ) );
						}
						checkRequired( item.required , mspinner.getSelectedItem( ).toString( ) );
						if( !isValid ) break;
					} else if( item.type.equalsIgnoreCase( "date" ) ) {
						final String customTag_DV = "date_" + item.required + "_" + item.uid;
						// The required check reads the loader's value keyed by
						// "date_<required>_<uid>", while the stored value comes from getDateText,
						// which takes no key.
						checkRequired( item.required , module.getFormController( ).getLoader( ).getValues( ).get( customTag_DV ) );
						if (item.editable) {
							module.getFormData( ).put( item.uid , module.getFormController( ).getLoader( ).getDateText( ) );
						}
						if( !isValid ) break;
					} else if( item.type.equalsIgnoreCase( "textarea" ) ) {
						final String customTag_textarea = "textarea_" + item.required + "_" + item.uid;
						final EditTextPlus editText = (EditTextPlus) module.getRootView( ).findViewWithTag( customTag_textarea );
						checkRequired( item.required , editText.getText( ).toString( ) );
						if (item.editable) {
							module.getFormData( ).put( item.uid , editText.getText( ).toString( ) );
						}
						if( !isValid ) break;
					} else if( item.type.equalsIgnoreCase( "checkbox" ) ) {
						// A required checkbox fails when the module's required-fields list is
						// empty; otherwise that list is copied into a JSON array under the uid,
						// and the array stays empty for a non-editable item.
						if( ( item.required.equalsIgnoreCase( "1" ) ) && module.getRequiredFields( ).size( ) == 0 ) {
							isValid = false;
							break;
						} else {
							JSONArray checkboxArray = new JSONArray( );
							if (item.editable) {
								for( int j = 0 ; j < module.getRequiredFields( ).size( ) ; j++ ) {
									checkboxArray.put( module.getRequiredFields( ).get( j ) );
								}
							}
							module.getFormData( ).put( item.uid , checkboxArray );
						}
					}
				}
			} else {
				// Items not displayed still send their default_name object under the uid, so
				// hidden values reach the server.
				String attribute = customTag.replace(item.type + "_" + item.required + "_" , "");
				module.getFormData().put( attribute , item.default_name );
			}
		}
		
		// The toast and submitForm are exclusive: submitForm runs only when every checked field
		// passed.
		if( !isValid ) {
			Toast.makeText( module.getActivity( ) , "Please complete the requirements." , Toast.LENGTH_SHORT ).show( );
		} else {
			submitForm( );
		}
		return module.getFormData( ).toString( );
	}
	
	/**
	 * Routing: an edit page (pageName contains "form_submit_page") posts the form JSON to the edit
	 * URL. A shipping page keeps the form JSON as the order's address and opens its order page. A
	 * "signup" page posts to the signup URL. Anything else goes through the controller's
	 * submitter with the form data.
	 */
	private void submitForm() {

		// Any exception thrown while routing, such as a missing page config, ends in a "Submit
		// Fail" toast.
		try {
			// The component id is tested in this order, so an id containing both substrings takes
			// the edit route.
			if( module.getPageConfig().componentId.contains( "form_submit_page" ) ) {
				submitEdit( module.getPageConfig().getMyPageConfig().submitFormDataUrl , module.getFormJson( ).toString( ) );
			} else if( module.getPageConfig().componentId.contains( "shipping_page" ) ) {
				CheckoutPreferences.getInstance( ).setAddressProduct( module.getContext( ) , module.getFormJson( ).toString( ) );
				EventBus.getDefault( ).post( new PageRequest( module.getPageConfig().getMyPageConfig().orderDetailComponentId ) );
			} else {
				// The signup route posts the module's form JSON, while the other route passes the
				// form data map; the two are separate objects.
				if( module.getFormType().equalsIgnoreCase( "signup" ) ){
					postForm( CustomFormManager.getSendFormUrlSignup( module.getAppContext( ) ) , "Signup Successfully" , module.getFormJson().toString() );
				}else{
					module.getFormController( ).getSubmitter( ).submit( module.getFormData( ).toString( ) );
				}
				
			}
		} catch( final Exception e ) {
			Toast.makeText( module.getContext( ) , "Submit Fail" , Toast.LENGTH_SHORT ).show( );
		}

	}

	/**
	 * Shared between collectFormData and checkRequired; each checked field overwrites it with that
	 * field's own result.
	 */
	private boolean isValid = true;

	/**
	 * Only a required flag of "1" (any case) triggers the check; a null or other flag leaves
	 * isValid as it was. An empty or null value sets it to false.
	 */
	private void checkRequired(final String required , final String value) {
		if( required != null ) {
			if( required.equalsIgnoreCase( "1" ) ) {
				isValid = !TextUtils.isEmpty( value );
			}
		}
	}

	/**
	 * Shared by postForm and submitEdit; each call replaces it with a new dialog that the request
	 * callbacks dismiss.
	 */
	private ProgressDialog progressDialog;

	/**
	 * Any exception is swallowed, so a missing config code or layout params leaves the button
	 * partly styled without stopping the form.
	 */
	private void styleSubmitButton() {
		try {
			module.getFormCustomSubmitBtn( ).setBackgroundDrawable( GradientDrawables.createRoundedDrawable( ConfigStore.getInstance( ).getCode( 6 ) ) );
			module.getFormCustomSubmitBtn( ).getLayoutParams( ).width = ViewGroup.LayoutParams.MATCH_PARENT;
			// Button height is 7% of the screen height
			module.getFormCustomSubmitBtn( ).getLayoutParams( ).height = (int) ( ScreenSize.screenHeight * 0.07 );
			module.getFormCustomSubmitBtn( ).setOnTouchListener( new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v , MotionEvent event) {
					// Config code 6 is the resting background and code 7 is used for any touch
					// action other than ACTION_UP.
					if( event.getAction( ) == MotionEvent.ACTION_UP ){
						module.getFormCustomSubmitBtn( ).setBackgroundDrawable( GradientDrawables.createRoundedDrawable( ConfigStore.getInstance( ).getCode( 6 ) ) );
					}
					else{
						module.getFormCustomSubmitBtn( ).setBackgroundDrawable( GradientDrawables.createRoundedDrawableAlt( ConfigStore.getInstance( ).getCode( 7 ) ) );
					}
					// Returning false leaves the event unconsumed, so other handlers such as a
					// click listener still receive it.
					return false;
				}
				
			} );
			module.getSubmitTitle( ).setText( "Submit" );
			module.getSubmitTitle( ).setTextColor( ConfigStore.getInstance( ).getCode( 5 ).intValue( ) );
		} catch( Exception e ) {
		}
	}

	/**
	 * Posts the given data with the API key, layout id, push token and device fields, and treats
	 * an error_code of 0 as a successful login that stores session values.
	 */
	public void postForm(final String url , final String suc_msg , final String data) {
		progressDialog = ProgressDialog.show( module.getActivity( ) , module.getString( R.string.helper_login_progress_bar_title ) , module.getString( R.string.helper_login_progress_bar_content ) , true );
		progressDialog.show( );
		final RequestListener listener = new RequestListener() {

			@Override
			public void onResponse(final int RequestID , final BaseRequest request , final String response) {
				final LoginModel model = GsonProvider.getInstance( ).getGsonBuilder( ).create( ).fromJson( response , LoginModel.class );
				// The keyboard is hidden only while the module still has a view; without a window
				// token there is nothing to hide.
				if( module.getView( ) != null ) {
					final InputMethodManager imm = (InputMethodManager) module.getActivity( ).getSystemService( Context.INPUT_METHOD_SERVICE );
					imm.hideSoftInputFromWindow( module.getView( ).getWindowToken( ) , 0 );
				}
				try {
					final JSONObject json = new JSONObject( response );
					// On success the session, invitor and invite codes from "results" are saved
					// before the login event, so subscribers can read them; a missing key jumps to
					// the catch.
					if ( json.getInt("error_code") == 0) {
						final JSONObject m = json.getJSONObject( "results" );
						CMSManager.getInstance( ).setSessionCode( module.getContext() , m.getString( "code" ) );
						CMSManager.getInstance( ).setInvitorCode( module.getContext() , m.getString( "invitor_code" ) );
						CMSManager.getInstance( ).setInviteCode( module.getContext() , m.getString( "invite_code" ) );
						EventBus.getDefault( ).post( new LoginCompletedEvent() );
						Toast.makeText( module.getContext( ) , suc_msg , Toast.LENGTH_SHORT ).show( );
						// When the module reports the form as valid, the parent activity is
						// finished; otherwise a LoginState with setToLogin(true) is posted.
						if (module.isFormValid()){
							module.getParentActivity().finish();
						}else{
							final LoginState a = new LoginState();
							a.setToLogin( true );
							EventBus.getDefault( ).post( a );
						}
						progressDialog.dismiss( );
					} else if( json.getInt( "error_code" ) == 3340 ) {
						showErrorDialog( json.getString( "error_msg" ) );
						progressDialog.dismiss( );
					}else {
						Toast.makeText( module.getContext( ) , json.getString( "error_msg" ) , Toast.LENGTH_SHORT ).show( );
						progressDialog.dismiss( );
					}

				} catch( final JSONException e1 ) {
					progressDialog.dismiss( );
					Toast.makeText( module.getContext( ) , "Submit Fail" , Toast.LENGTH_SHORT ).show( );
				}
			}

			@Override
			public void onError(final int RequestID , final BaseRequest request , final Exception exception) {
				// A request error also switches the empty-state helper off before the dialog is
				// dismissed.
				EmptyHelper.onToggle( false );
				progressDialog.dismiss( );
			}

			@Override
			public void onFailure(final BaseRequest request , final int RequestID , final Exception exception) {
				progressDialog.dismiss( );
			}
		};
		final Map<String , String> parameters = new HashMap<String , String>();
		parameters.put( "key" , CMSManager.getInstance( ).getKeyAPI( module.getActivity( ) ) );
		parameters.put( "applayout_id" , module.getPageConfig().applayoutId );
		parameters.put( "data" , data );
		parameters.put( "token" ,CMSManager.getInstance( ).getGCM_TOKEN( module.getActivity( ) ) );
		// fb_id is sent only when the page label has more than five characters, e.g. a
		// six-character label is included and a five-character one is not.
		if( module.getPageLabel().length( ) > 5 )
			parameters.put( "fb_id" , module.getPageLabel( ) );
		parameters.put( "device_id" , Settings.Secure.getString( module.getActivity().getContentResolver() , Settings.Secure.ANDROID_ID ) );
		// The device_type is always sent as "1" alongside the device's Android ID.
		parameters.put( "device_type" , "1" );
		NetworkRequests.enqueueRequestWithParams( module.getActivity( ) , listener , url , module.getClass( ) , parameters , 0 , "none" );

	}

	/**
	 * Sends the form data as form_data along with the stored session code, and on error_code 0
	 * pops the activity's fragment back stack.
	 */
	public void submitEdit(final String url , final String data) {
		progressDialog = ProgressDialog.show( module.getActivity( ) , module.getString( R.string.helper_login_progress_bar_title ) , module.getString( R.string.helper_login_progress_bar_content ) , true );
		progressDialog.show( );
		final RequestListener listener = new RequestListener() {

			@Override
			public void onResponse(final int RequestID , final BaseRequest request , final String response) {
				if( module.getView( ) != null ) {
					final InputMethodManager imm = (InputMethodManager) module.getActivity( ).getSystemService( Context.INPUT_METHOD_SERVICE );
					imm.hideSoftInputFromWindow( module.getView( ).getWindowToken( ) , 0 );
				}
				try {
					final JSONObject json = new JSONObject( response );
					if( json.getInt( "error_code" ) == 0 ) {
						progressDialog.dismiss( );
						Toast.makeText( module.getContext( ) , "Edit Complete" , Toast.LENGTH_SHORT ).show( );
						module.getActivity( ).getSupportFragmentManager( ).popBackStack( );
					} else {
						Toast.makeText( module.getContext( ) , json.getString( "error_msg" ) , Toast.LENGTH_SHORT ).show( );
						progressDialog.dismiss( );
					}

				} catch( final JSONException e1 ) {
					progressDialog.dismiss( );
					Toast.makeText( module.getContext( ) , "Submit Fail" , Toast.LENGTH_SHORT ).show( );
				}
			}

			@Override
			public void onError(final int RequestID , final BaseRequest request , final Exception exception) {
				EmptyHelper.onToggle( false );
				progressDialog.dismiss( );
			}

			@Override
			public void onFailure(final BaseRequest request , final int RequestID , final Exception exception) {
				progressDialog.dismiss( );
			}
		};
		final Map<String , String> parameters = new HashMap<String , String>();
		// The key comes from module.getContext() here, while postForm reads it through the
		// activity.
		parameters.put( "key" , CMSManager.getInstance( ).getKeyAPI( module.getContext( ) ) );
		parameters.put( "applayout_id" , module.getPageConfig().applayoutId );
		parameters.put( "code" , CMSManager.getInstance( ).getSessionCode( module.getAppContext( ) ) );
		parameters.put( "form_data" , data );
		NetworkRequests.enqueueRequestWithParams( module.getActivity( ) , listener , url , module.getClass( ) , parameters , 0 , "none" );

	}

	/**
	 * The dialog's OK button pops the parent activity's back stack, leaving the form page.
	 */
	private void showErrorDialog(String msg) {
		new AlertDialog.Builder( module.getContext( ) )
		.setTitle( "Warning" )
		.setMessage( msg  )
		.setPositiveButton( android.R.string.ok , new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog , int which) {
				module.getParentActivity()
				.getSupportFragmentManager( )
				.popBackStack( );

			}
		} )
		.setIcon( android.R.drawable.ic_dialog_alert ).show( );
	}
	
	private void renderCustomField(FormItemObject item , int i ) {
		
	}
	
	private void renderCustomDropdown(FormItemObject item , int i ) {
		
	}
}
