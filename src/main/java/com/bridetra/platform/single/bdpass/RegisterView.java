/*
 * Drives the username registration form. setupViews finds the fields and buttons, wires this view
 * as their text, focus, touch and click listener, and switches to upgrade mode when data is
 * passed. Text changes refresh the clear buttons and enable submit only when username and password
 * are both non-empty. Submitting checks the password length and then calls quickUserReg with a
 * RegisterCallback. That callback may ask for a captcha through reloadCaptcha, whose
 * CaptchaCallback fills captchaImage. The callbacks read the package-private fields usernameEdit,
 * captchaImage and isUpdate.
 */
package com.bridetra.platform.single.bdpass;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.dto.QuickUserRegDTO;
import com.bridetra.platform.single.enums.EventType;
import com.bridetra.platform.single.enums.ViewType;
import com.bridetra.platform.single.statistics.StatisticsManager;
import com.bridetra.platform.single.util.ClickGuard;
import com.bridetra.platform.single.util.R;
import com.bridetra.platform.single.util.ToastUtil;

public class RegisterView extends BaseRegisterView implements TextWatcher, View.OnFocusChangeListener, View.OnTouchListener
{
    /**
     * RegisterCallback reads this to save the username, and UsernameSuggestionHandler writes it
     * when a suggestion is picked.
     */
    EditText usernameEdit;
    private EditText passwordEdit;
    private EditText captchaEdit;
    /**
     * CaptchaCallback fills this with the decoded captcha image.
     */
    ImageView captchaImage;
    private View captchaLayout;
    private View clearUsernameButton;
    private View clearPasswordButton;
    private View clearCaptchaButton;
    private Button submitButton;
    
    /**
     * Tracks whether the password is shown as plain text. It starts hidden and flips on each click
     * of the toggle.
     */
    private boolean pwdVisible = false;
    private ImageView togglePwdButton;
    
    public RegisterView(Context context) {
        super(context);
    }

    @Override
    protected void setViewType() {
        mViewType = ViewType.VT_AccountReg;
    }

    /**
     * Collects the three fields into a QuickUserRegDTO and sends it. The loading dialog is shown
     * first; it is dismissed here only when the length check fails, and otherwise by
     * RegisterCallback.
     */
    private void submitRegister()
    {
    	((DKAccountContainerActivity)mContext).showLoading("注册中。。。");
    	QuickUserRegDTO dto = new QuickUserRegDTO();
    	if (usernameEdit.getText() != null) {
    		dto.username = usernameEdit.getText().toString();
    	}
    	if (passwordEdit.getText() != null) {
    		dto.password = passwordEdit.getText().toString();
    	}
    	if (captchaEdit.getText() != null) {
    		dto.captcha = captchaEdit.getText().toString();
    	}
    	
    	// password must be 6 to 14 characters long
    	if (!(dto.password.length() <= 14 && dto.password.length() >= 6)) {
    		// Reached for any length outside 6 to 14 inclusive, so 5 or 15 characters land here
    		// while 6 and 14 pass. The username and captcha are not checked before the request.
    		ToastUtil.showError(mContext, "密码长度不符！", Toast.LENGTH_SHORT);
    		StatisticsManager.getInstance().onEvent("statistics_register_failed", "", "密码长度不符", 1);
    		((DKAccountContainerActivity)mContext).dismissLoading();
    		return;
    	}
    	
    	// The outcome is delivered to a new RegisterCallback bound to this view, which dismisses
    	// the loading dialog and reports the result.
    	SapiAccountManager.getInstance().getAccountService().quickUserReg(new RegisterCallback(this), dto);
    }

    /**
     * Called by RegisterCallback when the server demands a captcha and by the reload button. It
     * reveals the captcha row, but it requests a new image only when the account service already
     * holds a non-empty captcha key.
     */
    final void reloadCaptcha()
    {
        updateSubmitState();

        captchaLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(SapiAccountManager.getInstance().getAccountService().getCaptchaKey()))
        {
            SapiAccountManager.getInstance().getAccountService().getCaptcha(new CaptchaCallback(this));
        }

    }

    /**
     * Enables submit with the dk_color_ffffff text color when both username and password are
     * non-empty, and otherwise disables it with dk_color_427acd. The captcha field plays no part
     * in this.
     */
    private void updateSubmitState()
    {
        if (!TextUtils.isEmpty(usernameEdit.getText()) && !TextUtils.isEmpty(passwordEdit.getText()))
        {
            submitButton.setEnabled(true);
            submitButton.setTextColor(mContext.getResources().getColor(R.getColor(mContext, "dk_color_ffffff")));
        }
        else
        {
            submitButton.setEnabled(false);
            submitButton.setTextColor(mContext.getResources().getColor(R.getColor(mContext, "dk_color_427acd")));
        }
    }

    /**
     * Sets up the register form; non-null data switches it to account upgrade mode.
     */
    public void setupViews(Object data)
    {
        // The base view's resetViews and clearInputs run first, and only then is the register
        // panel shown and the login panel hidden.
        resetViews();

        clearInputs();

        registerPanel.setVisibility(View.VISIBLE);
        loginPanel.setVisibility(View.GONE);

        titleText.setText(R.getString(mContext, "bd_regist_baidu_account"));
        titleText.setTextColor(Color.parseColor("#000000"));

        // The captcha row is only looked up here; reloadCaptcha is what sets it visible.
        captchaLayout = findViewById(R.getId(mContext, "layout_captcha"));

        usernameEdit = (EditText) findViewById(R.getId(mContext, "text_username"));
        // Each edit box reports text, focus and touch events to this view, and afterTextChanged
        // tells the boxes apart by their Editable instance.
        usernameEdit.addTextChangedListener(this);
        usernameEdit.setOnFocusChangeListener(this);
        usernameEdit.setOnTouchListener(this);
        usernameEdit.setHint("请输入用户名");

        passwordEdit = (EditText) findViewById(R.getId(mContext, "text_password"));
        passwordEdit.addTextChangedListener(this);
        passwordEdit.setOnFocusChangeListener(this);
        passwordEdit.setOnTouchListener(this);
        passwordEdit.setHint("6-14个字母、数字、符号");

        captchaEdit = (EditText) findViewById(R.getId(mContext, "text_captcha"));
        captchaEdit.addTextChangedListener(this);
        captchaEdit.setOnFocusChangeListener(this);
        captchaEdit.setOnTouchListener(this);
        captchaImage = (ImageView) findViewById(R.getId(mContext, "image_captcha"));

        clearUsernameButton = findViewById(R.getId(mContext, "btn_clear_username"));
        clearUsernameButton.setOnClickListener(this);

        clearPasswordButton = findViewById(R.getId(mContext, "btn_clear_password"));
        clearPasswordButton.setOnClickListener(this);

        clearCaptchaButton = findViewById(R.getId(mContext, "btn_clear_captcha"));
        clearCaptchaButton.setOnClickListener(this);

        findViewById(R.getId(mContext, "btn_reload_captcha")).setOnClickListener(this);

        submitButton = (Button) findViewById(R.getId(mContext, "btn_submit"));
        submitButton.setOnClickListener(this);

        findViewById(R.getId(mContext, "btn_agreement")).setOnClickListener(this);
        
        togglePwdButton = (ImageView) findViewById(R.getId(mContext, "is_seeing_pwd"));
        togglePwdButton.setOnClickListener(this);

        // Sets the starting submit state from whatever text the fields hold after clearInputs.
        updateSubmitState();
        
        // Any non-null data, whatever its type, turns on upgrade mode. The title and submit label
        // change, and RegisterCallback reports an upgrade instead of a registration.
        if (data != null) {
        	isUpdate = true;
        	titleText.setText(R.getString(mContext, "bd_update_baidu_account"));
        	submitButton.setText("升级");
        } else {
        	isUpdate = false;
        }
    }
    
    /**
     * Assigned on every setupViews call and read by RegisterCallback.handleRegisterSuccess.
     */
    boolean isUpdate;

    @Override
    protected void setListener()
    {
        // closeButton, closeContainerView and backButton come from the base view, and their clicks
        // are dispatched to onClick.
        closeButton.setOnClickListener(this);
        closeContainerView.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        // The changed field is found by comparing Editable instances. Captcha edits need no work
        // of their own but still reach updateSubmitState.
        if (editable == usernameEdit.getEditableText())
        {
            OrderHelper.updateInput(usernameEdit);
            OrderHelper.refreshClearButton(clearUsernameButton, usernameEdit);
        }
        else if (editable == passwordEdit.getEditableText())
        {
            OrderHelper.updateInput(passwordEdit);
            OrderHelper.refreshClearButton(clearPasswordButton, passwordEdit);
        }
        else if (editable == captchaEdit.getEditableText())
        {

        }
        updateSubmitState();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3)
    {

    }

    @Override
    public void initWithData(Object obj) {
    		mShowView = (ViewGroup) View.inflate(mContext,
    				R.getLayout(mContext, "dk_user_register"),
    				null);
            // The layout is inflated into mShowView first, before setupViews looks up its widgets.
            setupViews(obj);
            setListener();
        
    }

    @Override
    public void onClick(View view)
    {
    		if(ClickGuard.isRepeatClick())
    			return;
        int id = view.getId();
        if (id == R.getId(mContext, "btn_clear_username"))
        {
            // Setting null empties the field, which fires afterTextChanged and so refreshes the
            // clear button and the submit state.
            usernameEdit.setText(null);
        }
        else if (id == R.getId(mContext, "btn_clear_password"))
        {
            passwordEdit.setText(null);
        }
        else if (id == R.getId(mContext, "btn_clear_captcha"))
        {
            captchaEdit.setText(null);
        }
        else if (id == R.getId(mContext, "btn_reload_captcha"))
        {
            reloadCaptcha();
        }
        else if (id == R.getId(mContext, "btn_submit"))
        {
        	// The press is logged before validation, so the count includes presses that later fail
        	// the password length check.
        	StatisticsManager.getInstance().onEvent("statistics_username_register_btn_pv", "", "", 1);
        	submitRegister();
        }
        else if(id == R.getId(mContext, "dk_close")) {
    			((DKAccountContainerActivity)mContext).getController().clearHistory();
    			((DKAccountContainerActivity)mContext).getController().closeView();
        } else if (id == R.getId(mContext, "dk_close_container")) {
			((DKAccountContainerActivity)mContext).getController().clearHistory();
			((DKAccountContainerActivity)mContext).getController().closeView();
        } else if (id == R.getId(mContext, "bd_login_account_back")) {
        	((DKAccountContainerActivity)mContext).getController().dispatchEvent(EventType.ET_BackToLastView, null);
        } else if (id == R.getId(mContext, "is_seeing_pwd")) {
        	// 是否显示密码
        	if (pwdVisible) {
        		// Switches from plain text back to masked; the other branch uses
        		// HideReturnsTransformationMethod, which shows the characters as typed.
        		togglePwdButton.setImageResource(R.getDrawable(mContext, "dk_pwd_unsee"));
        		passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        		pwdVisible = false;
        	} else {
        		togglePwdButton.setImageResource(R.getDrawable(mContext, "dk_pwd_see"));
        		passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        		pwdVisible = true;
        	}
        }
    }


    @Override
    public void onFocusChange(View view, boolean b)
    {
    		if(ClickGuard.isRepeatClick())
    			return;
        int id = view.getId();

        if (id == R.getId(mContext, "text_username"))
        {
            // Focus changes refresh only the matching clear button, and the captcha field has no
            // clear-button refresh.
            OrderHelper.refreshClearButton(clearUsernameButton, usernameEdit);
        }
        else if (id == R.getId(mContext, "text_password"))
        {
            OrderHelper.refreshClearButton(clearPasswordButton, passwordEdit);
        }
        else if (id == R.getId(mContext, "text_captcha"))
        {

        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3)
    {

    }

    /**
     * Callback for picking one of the server's suggested usernames, implemented by
     * UsernameSuggestionHandler.
     */
    public interface UsernameSuggestionListener
    {
        void onSelect(String suggest);
    }

	@Override
	public void updateWithData(EventType from, Object obj) {
		
	}

	@Override
	public void onError(EventType from, int errCode) {
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves the touch unconsumed, so the edit boxes keep their normal focus
		// and typing behavior.
		return false;
	}
}
