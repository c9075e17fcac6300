package com.calnevio.base.frame.mvvm;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.calnevio.base.frame.event.SingleLiveData;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * View model of a BaseActivity/BaseFragment. It asks its screen for UI work through the events of
 * {@link UiChangeData}, and gets the screen's onResume/onDestroy.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleEventObserver {

    protected M model;
    private final UiChangeData uiChangeData = new UiChangeData();
    private WeakReference<LifecycleOwner> lifecycleProvider;
    private WeakReference<Context> context;

    public BaseViewModel(Application application) {
        this(application, null);
    }

    public BaseViewModel(Application application, M model) {
        super(application);
        this.model = model;
    }

    /**
     * Called by the screen before its initData().
     */
    void injectLifecycleProvider(LifecycleOwner owner, Context context) {
        this.lifecycleProvider = new WeakReference<>(owner);
        this.context = new WeakReference<>(context);
    }

    /**
     * The screen (activity or fragment) this view model serves; null before it is attached.
     */
    public LifecycleOwner getLifecycleProvider() {
        return lifecycleProvider == null ? null : lifecycleProvider.get();
    }

    /**
     * The hosting activity; null before it is attached.
     */
    public Context getContext() {
        return context == null ? null : context.get();
    }

    public UiChangeData getUiChangeData() {
        return uiChangeData;
    }

    public void showDialog(String title) {
        send(uiChangeData.showDialogEvent, title);
    }

    public void showDialog(int titleResId) {
        showDialog(getApplication().getString(titleResId));
    }

    public void dismissDialog() {
        send(uiChangeData.dismissDialogEvent, null);
    }

    /**
     * Shows a reminder that closes the screen when confirmed.
     */
    public void showRemindDialog(String remind) {
        send(uiChangeData.remindDialogEvent, remind);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        send(uiChangeData.startActivityEvent, new Pair<>(clz, bundle));
    }

    public void finish() {
        send(uiChangeData.finishEvent, null);
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    }

    /**
     * On the main thread the event is delivered at once, from other threads it is posted.
     */
    private static <T> void send(SingleLiveData<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    /**
     * The view model of a screen: its class is the second type argument the screen class gives
     * its generic base (BaseViewModel if none). It is built with (Application, model) and a new
     * model when it has that constructor, else with (Application).
     */
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM create(ViewModelStoreOwner owner, Class<?> screenClass, Application application) {
        Class<VM> vmClass = (Class<VM>) findViewModelClass(screenClass);
        return new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                try {
                    for (Constructor<?> constructor : modelClass.getConstructors()) {
                        Class<?>[] types = constructor.getParameterTypes();
                        if (types.length == 2 && types[0] == Application.class && BaseModel.class.isAssignableFrom(types[1])) {
                            return (T) constructor.newInstance(application, types[1].getConstructor().newInstance());
                        }
                    }
                    return modelClass.getConstructor(Application.class).newInstance(application);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create " + modelClass.getName(), e);
                }
            }
        }).get(vmClass);
    }

    private static Class<?> findViewModelClass(Class<?> screenClass) {
        for (Class<?> c = screenClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                Type arg = args.length > 1 ? args[1] : null;
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) arg)) {
                    return (Class<?>) arg;
                }
            }
        }
        return BaseViewModel.class;
    }

    /**
     * UI requests of a view model, observed by its screen.
     */
    public static class UiChangeData {
        private final SingleLiveData<String> showDialogEvent = new SingleLiveData<>();
        private final SingleLiveData<Void> dismissDialogEvent = new SingleLiveData<>();
        private final SingleLiveData<String> remindDialogEvent = new SingleLiveData<>();
        private final SingleLiveData<Pair<Class<?>, Bundle>> startActivityEvent = new SingleLiveData<>();
        private final SingleLiveData<Void> finishEvent = new SingleLiveData<>();

        public SingleLiveData<String> getShowDialogEvent() {
            return showDialogEvent;
        }

        public SingleLiveData<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        public SingleLiveData<String> getRemindDialogEvent() {
            return remindDialogEvent;
        }

        public SingleLiveData<Pair<Class<?>, Bundle>> getStartActivityEvent() {
            return startActivityEvent;
        }

        public SingleLiveData<Void> getFinishEvent() {
            return finishEvent;
        }
    }
}
