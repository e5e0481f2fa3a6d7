package com.fenvarex.appdetox.qualitytimeforself.ui.base

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat

import com.fenvarex.appdetox.qualitytimeforself.core.QTApplication

import f.i.b.c.a.h0.e.a.s.b
import f.i.b.c.a.h_2
import f.i.b.c.a.v

/**
 * Базовое PreferenceFragment с предусмотренными методами для удобства работы с ним.
 * @see PreferenceFragmentCompat
 */
open class BasePreferenceFragment : PreferenceFragmentCompat() {

    var support: QTActivitySupport? = null

    val activitySupport: QTActivitySupport?
        get() {
            // Normally filled by onAttach. The lazy path calls requireActivity, which throws
            // IllegalStateException when no activity is attached.
            if (this.support == null) {
                val activity = requireActivity()
                this.support = initSupport(activity)
            }
            return support
        }

    fun api(): v {
        return this.app().core.api
    }

    fun app(): QTApplication {
        // Assumes the application class is QTApplication; any other class fails with
        // ClassCastException.
        return requireActivity().applicationContext as QTApplication
    }

    fun coroutineOfflineRequestsManager(): b {
        return this.app().core.coroutineOfflineRequestsManager
    }

    fun dataManager(): h_2 {
        return this.app().core.dataManager
    }

    /**
     * Вызывается системой, когда фрагмент присоединяется к контексту.
     *
     * Мы переопределяем этот метод, чтобы получить доступ к объекту [QTActivitySupport] фрагмента
     * и запоминаем его через [initSupport].
     * Если контекст не содержит поддержки, выбрасываем [ClassCastException].
     *
     * @param context Контекст, к которому присоединяется фрагмент.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.initSupport(context)
    }

    /**
     * The empty body satisfies the abstract method of PreferenceFragmentCompat; subclasses load
     * their own preference screens.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

    }

    /**
     * Настраиваем ActionBar для отображения заголовка. Использует
     * [AppCompatActivity.getSupportActionBar], чтобы получить его.
     * @param title Новый заголовок; если null, заголовок не меняется
     */
    fun setupActionBarWithTitle(title: String?) {
        val activity = activity

        // Does nothing when the host is not an AppCompatActivity or has no support action bar.
        if (activity is AppCompatActivity) {
            val actionBar = activity.supportActionBar

            if (actionBar != null) {
                actionBar.setDisplayShowCustomEnabled(false)
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowTitleEnabled(true)
                actionBar.setDisplayUseLogoEnabled(true)

                if (title != null) {
                    actionBar.title = title
                }
            }
        }
    }

    /**
     * Передаёт сообщение в [QTActivitySupport.showProgressDialog]. Переданное сообщение будет
     * отображено в диалоговом окне.
     * @param text Сообщение для отображения в прогресс-диалоге.
     */
    fun showProgressDialog(text: String?) {
        // Valid only after onAttach has set support; a null support or null text throws
        // NullPointerException.
        support!!.showProgressDialog(text!!)
    }

    /**
     * Disposes the progress dialog. Not displayed after the call.
     */
    fun hideProgressDialog() {
        // Also requires onAttach to have run first.
        support!!.hideProgressDialog()
    }

    /**
     * Запускает начальную активность приложения через [QTActivitySupport.startInitialActivity].
     */
    fun startInitialActivity() {
        support!!.startInitialActivity()
    }


    /**
     * Метод инициализации, необходимый для настройки ссылки на QTActivitySupport в данном фрагменте.
     * Контекст должен реализовывать интерфейс ActivitySupportProvider, иначе выбрасывается
     * [ClassCastException].
     * @param context Контекст, предоставленный фрагменту, обычно используется на стадии присоединения
     * @return An instance of a support class for the given context.
     */
    private fun initSupport(context: Context): QTActivitySupport {
        if (context !is ActivitySupportProvider) {
            throw ClassCastException("$context must implement ActivitySupportProvider")
        }

        this.support = context.activitySupport
        // The provider's value is nullable; a null one makes this cast throw instead of returning
        // null.
        return this.support as QTActivitySupport
    }
}
