/*
 * Builds the dependencies of MessageFragment. The builder collects an AppComponent and the view,
 * and build() rejects either one missing. initialize wraps the AppComponent accessors in providers
 * and a cached model. Each inject then constructs a presenter from that model and the stored view,
 * fills its four members from AppComponent, and stores it in the fragment. One component holds one
 * view, which every presenter it creates receives.
 */
package com.pelvivel.shengka.video.module.message.di.component;

import android.app.Application;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.frgt.BaseFrgt_MembersInjector;
import com.agile.frame.integration.IRepositoryManager;
import com.pelvivel.shengka.video.module.message.MessageFragment;
import com.pelvivel.shengka.video.module.message.contract.MessageFrgContract;
import com.pelvivel.shengka.video.module.message.model.MessageFrgModel;
import com.pelvivel.shengka.video.module.message.model.MessageFrgModel_Factory;
import com.pelvivel.shengka.video.module.message.presenter.MessageFragmentPresenter;
import com.pelvivel.shengka.video.module.message.presenter.MessageFragmentPresenter_Factory;
import com.pelvivel.shengka.video.module.message.presenter.MessageFragmentPresenter_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires MessageFragment to its presenter; app-wide objects come from AppComponent, the view from
 * the builder.
 */
public final class DaggerMessageComponent implements MessageComponent {
  /**
   * It is kept for member injection, and its accessors are called again for every presenter
   * created.
   */
  private AppComponent appComponent;

  private ApplicationProvider applicationProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private Provider<MessageFrgModel> messageFrgModelProvider;

  /**
   * This is the single view handed to every presenter this component creates.
   */
  private MessageFrgContract.View view;

  /**
   * It is private, so the only way in is Builder.build after both inputs have been checked.
   */
  private DaggerMessageComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty builder; builders share no state.
   */
  public static MessageComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The providers only keep the AppComponent reference; its accessors run on each get(), not here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The three providers are assigned before the model factory below, which takes them as
    // arguments and would otherwise receive nulls.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck caches the first model built (MessageFrgModel is ActivityScope).
    this.messageFrgModelProvider =
        DoubleCheck.provider(
            MessageFrgModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // view and appComponent are copied last; the providers read builder.appComponent directly.
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MessageFragment fragment) {
    // Nothing is returned; the fragment is changed in place.
    injectMessageFragment(fragment);
  }

  /**
   * Builds a new presenter on every call, while the model stays one cached instance.
   */
  private MessageFragmentPresenter getMessageFragmentPresenter() {
    return injectMessageFragmentPresenter(
        MessageFragmentPresenter_Factory.newMessageFragmentPresenter(
            messageFrgModelProvider.get(), view));
  }

  /**
   * Members are set after construction, and a null from any of the four AppComponent accessors
   * throws NullPointerException with the quoted message.
   */
  private MessageFragmentPresenter injectMessageFragmentPresenter(MessageFragmentPresenter instance) {
    // The error handler, application, image loader and app manager are requested from AppComponent
    // anew for each presenter, in that order.
    MessageFragmentPresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    MessageFragmentPresenter_MembersInjector.injectMApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    MessageFragmentPresenter_MembersInjector.injectMImageLoader(
        instance,
        Preconditions.checkNotNull(
            appComponent.imageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    MessageFragmentPresenter_MembersInjector.injectMAppManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.appManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter is stored through BaseFrgt's injector, so the fragment receives it via its base
   * class field.
   */
  private MessageFragment injectMessageFragment(MessageFragment instance) {
    BaseFrgt_MembersInjector.injectMPresenter(instance, getMessageFragmentPresenter());
    return instance;
  }

  private static final class Builder implements MessageComponent.Builder {
    private AppComponent appComponent;

    private MessageFrgContract.View view;

    @Override
    public MessageComponent build() {
      // appComponent is checked first, so when both inputs are missing the error names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            MessageFrgContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    @Override
    public Builder view(MessageFrgContract.View view) {
      // A null argument throws NullPointerException right here, so build's check only catches a
      // view that was never set.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // As with view, a null AppComponent fails at this call rather than in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each provider holds only the AppComponent reference and calls its accessor on every get(). A
   * null from the accessor becomes a NullPointerException with the quoted message.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The repository manager is fetched again from AppComponent on each get().
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson is fetched again from AppComponent on each get(), under the same null rule.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
