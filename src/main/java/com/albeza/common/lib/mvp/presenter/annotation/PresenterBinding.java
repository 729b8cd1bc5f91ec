/*
 * Declares the runtime type annotation that BasePresenter.createAll reads by reflection to learn
 * which presenters a screen creates.
 */
package com.albeza.common.lib.mvp.presenter.annotation;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The presenters a screen creates; each is attached to the screen and handed to its
 * {@link InjectPresenter} fields. The first one is the screen's getPresenter().
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PresenterBinding {
    /**
     * createAll treats all four members alike and concatenates them. With value left empty, the
     * first class of presenter, presenters or a, in that order, becomes getPresenter().
     */
    Class<? extends BasePresenter>[] value() default {};

    Class<? extends BasePresenter>[] presenter() default {};

    Class<? extends BasePresenter>[] presenters() default {};

    Class<? extends BasePresenter>[] a() default {};
}
