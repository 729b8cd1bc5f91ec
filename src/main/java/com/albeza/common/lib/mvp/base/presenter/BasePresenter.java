/*
 * Builds and wires a screen's presenters by reflection. createAll reads the host class's
 * PresenterBinding and creates each listed presenter with its no-argument constructor. It attaches
 * the given view to each presenter, then fills the host's InjectPresenter fields. Each presenter
 * holds its view from attachView until detachView, after which isViewAttached reports false.
 */
package com.albeza.common.lib.mvp.base.presenter;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the screen presenters: holds the attached view while the screen lives.
 */
public abstract class BasePresenter<V extends BaseModel> {
    /**
     * view and mView always hold the same reference; both are set and cleared together, so
     * subclasses may read either one.
     */
    protected V view;
    protected V mView;

    public void attachView(V view) {
        this.view = view;
        this.mView = view;
    }

    public void detachView() {
        this.view = null;
        this.mView = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Creates the presenters that the host's class names in {@link PresenterBinding}, attaches
     * each to the view and sets the host's {@link InjectPresenter} fields.
     */
    @SuppressWarnings("unchecked")
    public static List<BasePresenter> createAll(Object host, BaseModel view) {
        PresenterBinding binding = host.getClass().getAnnotation(PresenterBinding.class);
        if (binding == null) {
            return Collections.emptyList();
        }
        // The classes are joined in the order value, presenter, presenters, a, and the first one
        // becomes the host's getPresenter(). For example, value = A with presenters = {B} gives
        // [A, B].
        List<Class<? extends BasePresenter>> classes = new ArrayList<>();
        Collections.addAll(classes, binding.value());
        Collections.addAll(classes, binding.presenter());
        Collections.addAll(classes, binding.presenters());
        Collections.addAll(classes, binding.a());
        List<BasePresenter> presenters = new ArrayList<>();
        try {
            for (Class<? extends BasePresenter> c : classes) {
                // Each class needs an accessible no-argument constructor; otherwise the reflective
                // exception is rethrown below as an IllegalStateException that names the host.
                BasePresenter presenter = c.newInstance();
                presenter.attachView(view);
                presenters.add(presenter);
            }
            // Walks up the superclasses, so fields declared in a base screen are injected too.
            for (Class<?> c = host.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.getAnnotation(InjectPresenter.class) == null) continue;
                    for (BasePresenter presenter : presenters) {
                        // The first presenter whose type fits the field wins. A field typed
                        // BasePresenter gets the first listed one, and a field that no presenter
                        // fits keeps its old value.
                        if (field.getType().isInstance(presenter)) {
                            field.setAccessible(true);
                            field.set(host, presenter);
                            break;
                        }
                    }
                }
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create the presenters of " + host.getClass().getName(), e);
        }
        return presenters;
    }
}
