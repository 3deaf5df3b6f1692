/*
 * Signs a user in either with a username and password or through a Facebook login, then reports
 * the outcome to the activity that started it. Both paths pass the credentials to LoginViewModel
 * along with a callback, and that callback ends in doUpdate. doUpdate hides the progress view and
 * then either returns the stored token to the caller or marks the password field with an error.
 * Facebook results arrive only because onActivityResult forwards them to the shared
 * callbackManager, so that manager must be created in onCreate before any login starts.
 * showProgress cross-fades the form and the status view whenever a request begins or ends.
 */
package at.privirio.meltaria.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import at.privirio.meltaria.R
import at.privirio.meltaria.data.DataHelper
import at.privirio.meltaria.data.EatTracking
import at.privirio.meltaria.viewmodel.LoginViewModel
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import dagger.hilt.android.AndroidEntryPoint
import de.meltaria.repository.MeltariaSettings
import javax.inject.Inject

/**
 * A login screen that offers login via username/password.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    /**
     * Shared by the login button and the LoginManager registration; onActivityResult feeds it the
     * Facebook activity result so that the callbacks registered in onCreate fire.
     */
    private lateinit var callbackManager: CallbackManager

    @Inject
    lateinit var dataHelper: DataHelper

    private lateinit var forgot: TextView
    private lateinit var mLoginFormView: View
    private lateinit var mLoginStatusMessageView: TextView
    private lateinit var mLoginStatusView: View
    private lateinit var mPasswordView: EditText

    // UI references.
    private lateinit var mUserView: EditText
    private lateinit var register: TextView

    @Inject
    lateinit var settings: MeltariaSettings

    /**
     * Screen name and IVW value passed to EatTracking on every resume.
     */
    internal val SCREENNAME = "Login"
    internal val IVW = "login"

    //TODO do as Login API: Do we still need a ViewModel here?
    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * Read from the field on each access, so validation and the login call both see the text as it
     * is at that moment.
     */
    private val username: String
        get() = mUserView.text.toString()

    private val password: String
        get() = mPasswordView.text.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Set up the action bar.
        setupActionBar()

        // FACEBOOK
        LoginManager.getInstance().logOut()
        // Created right after any earlier Facebook session is logged out, and before either
        // callback is registered against it.
        callbackManager = CallbackManager.Factory.create()
        val fbButton: LoginButton = findViewById(R.id.fb_login_button)
        // The Facebook login requests only the email permission.
        fbButton.setPermissions("email")
        fbButton.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                showProgress(true)
                result?.let {
                    // On success the access token goes to the view model, and its result is routed
                    // through doUpdate exactly like a password login.
                    loginViewModel.loginWithFacebook(it.accessToken) { loginResult ->
                        doUpdate(loginResult.success)
                    }
                }
            }

            // A cancel reported by the button counts as a failed login, so doUpdate shows the
            // incorrect-password error. A cancel seen by the LoginManager callback below only
            // hides the progress view.
            override fun onCancel() {
                doUpdate(false)
            }

            override fun onError(error: FacebookException) {
                doUpdate(false)
            }
        })
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                showProgress(true)
                loginViewModel.loginWithFacebook(result.accessToken) { loginResult ->
                    doUpdate(loginResult.success)
                }
            }

            override fun onError(error: FacebookException) {
                doUpdate(false)
            }

            override fun onCancel() {
                showProgress(false)
            }
        })

        // Set up the login form.
        mUserView = findViewById(R.id.user)
        // Prefills the username stored in settings.
        mUserView.setText(settings.username)

        mPasswordView = findViewById(R.id.password)
        // The form is submitted by the keyboard action whose id equals R.integer.login_pw_id, or
        // by IME_NULL (Enter). Returning true consumes the event, and false lets other actions
        // pass through.
        mPasswordView.setOnEditorActionListener { _, id, _ ->
            if (id == resources.getInteger(R.integer.login_pw_id) || id == EditorInfo.IME_NULL) {
                attemptLogin()
                return@setOnEditorActionListener true
            }
            false
        }

        mLoginFormView = findViewById(R.id.login_form)
        mLoginStatusView = findViewById(R.id.login_status)
        mLoginStatusMessageView = findViewById(R.id.login_status_message)

        findViewById<View>(R.id.sign_in_button).setOnClickListener { attemptLogin() }

        register = findViewById(R.id.register)
        // Registration and password recovery are not handled in the app; each opens a web page in
        // a browser instead.
        register.setOnClickListener { startBrowser("http://recipes.example/user/register") }

        forgot = findViewById(R.id.forgot_password)
        forgot.setOnClickListener { startBrowser("http://recipes.example/user/password") }
    }

    /**
     * startActivity throws ActivityNotFoundException when no installed app handles ACTION_VIEW for
     * the URI.
     */
    private fun startBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun onResume() {
        // Tracking is sent before super.onResume on every resume, including the return from the
        // browser.
        EatTracking(this).send(SCREENNAME, IVW)
        super.onResume()
    }

    /**
     * Shows the Up button and the app logo in the [android.app.ActionBar], if there is one.
     */
    private fun setupActionBar() {
        // Show the Up button in the action bar.
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // actionBar is null when the theme has no framework action bar, and then both calls are
        // skipped.
        actionBar?.setIcon(R.drawable.eat_logo)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Finishing here sets no result, so the caller receives the default RESULT_CANCELED.
            android.R.id.home -> {
                // This ID represents the Home or Up button.
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.login, menu)
        return true
    }

    /**
     * Checks that both fields are non-empty before contacting the view model. The password is
     * checked before the username, so when both are empty the focus ends on the username field,
     * because its assignment comes last.
     */
    fun attemptLogin() {
        // Reset errors.
        mUserView.error = null
        mPasswordView.error = null
        // Should we cancel the login
        var cancel = false
        var focusView: View? = null


        // Check for a valid password.
        if (TextUtils.isEmpty(password)) {
            mPasswordView.error = getString(R.string.error_field_required)
            focusView = mPasswordView
            cancel = true
        }

        // Check for a valid username.
        if (TextUtils.isEmpty(username)) {
            mUserView.error = getString(R.string.error_field_required)
            focusView = mUserView
            cancel = true
        }

        // cancel is only set together with focusView, so the !! below cannot throw.
        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView!!.requestFocus()
        } else {
            // Show a progress spinner and perform the user login attempt.
            mLoginStatusMessageView.setText(R.string.login_progress_signing_in)
            showProgress(true)

            // The result arrives through the callback; only its success flag is used.
            loginViewModel.login(username, password) { result ->
                doUpdate(result.success)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarding is needed so the Facebook SDK can complete its login flow and invoke the
        // callbacks registered in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Fades the progress UI and the login form in or out.
     */
    private fun showProgress(show: Boolean) {
        // Both views are made visible before animating so that the one fading in can be seen. The
        // end listeners then hide the faded-out view: with show=true the status view goes to alpha
        // 1 and stays VISIBLE, while the form goes to alpha 0 and becomes GONE.
        val shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime)
        mLoginStatusView.visibility = View.VISIBLE
        mLoginStatusView.animate().setDuration(shortAnimTime.toLong())
                .alpha((if (show) 1 else 0).toFloat())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        mLoginStatusView.visibility = if (show) View.VISIBLE else View.GONE
                    }
                })

        mLoginFormView.visibility = View.VISIBLE
        mLoginFormView.animate().setDuration(shortAnimTime.toLong())
                .alpha((if (show) 0 else 1).toFloat())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        mLoginFormView.visibility = if (show) View.GONE else View.VISIBLE
                    }
                })
    }

    /**
     * Shared end point for both password and Facebook logins. The token is read from the injected
     * settings rather than passed in with the result.
     */
    fun doUpdate(success: Boolean) {
        showProgress(false)

        if (success) {
            //TODO : We shouldn't have to fetch this.
            finishSuccessful(settings.token)
        } else {
            // Every failure, including a Facebook error, shows the incorrect-password message.
            mPasswordView.error = getString(R.string.error_incorrect_password)
            mPasswordView.requestFocus()
        }
    }

    /**
     * The caller receives LOGIN_RESULT set to true and the token under EXTRA_TOKEN, and the token
     * is also saved through a new MeltariaSettings.
     */
    private fun finishSuccessful(token: String) {
        // Building the result and finishing happen while holding the activity's monitor.
        synchronized(this) {
            val returnIntent = Intent()
            returnIntent.putExtra(LOGIN_RESULT, true)
            returnIntent.putExtra(EXTRA_TOKEN, token)
            // Besides the injected settings from which the token was read, the token is also
            // written through a fresh MeltariaSettings instance.
            val sharedPreferences = MeltariaSettings(this)
            sharedPreferences.saveToken(token)

            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Leaving with back reports RESULT_CANCELED with an empty intent.
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    companion object {
        /**
         * LOGIN_RESULT and EXTRA_TOKEN are the extra keys that finishSuccessful puts into the
         * result intent.
         */
        val LOGIN_RESULT = "login"
        val LOGIN = 1
        val EXTRA_TOKEN = "login_token"
        private val TAG = "LoginActivity"
    }
}
