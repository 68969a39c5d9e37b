/*
 * Builds the presenter for a CommentDialog and sets it on the dialog. The Builder must receive
 * both an AppComponent and a CommentContract.View before build(). inject() then makes a
 * CommentModel from the AppComponent's repository manager and fills its Gson and Application
 * fields. It passes that model, with the view, into a new CommentPersenter, sets the presenter's
 * error handler, and stores the presenter in the dialog. Nothing is cached, so every inject() call
 * creates a fresh model and presenter.
 */
package com.pelvivel.shengka.video.module.channel.di.component;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.frgt.BaseDialogFrgt_MembersInjector;
import com.pelvivel.shengka.video.module.channel.contract.CommentContract;
import com.pelvivel.shengka.video.module.channel.model.CommentModel;
import com.pelvivel.shengka.video.module.channel.model.CommentModel_Factory;
import com.pelvivel.shengka.video.module.channel.model.CommentModel_MembersInjector;
import com.pelvivel.shengka.video.module.channel.presenter.CommentPersenter;
import com.pelvivel.shengka.video.module.channel.presenter.CommentPersenter_Factory;
import com.pelvivel.shengka.video.module.channel.presenter.CommentPersenter_MembersInjector;
import com.pelvivel.shengka.video.module.channel.ui.dialog.CommentDialog;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerCommentComponent implements CommentComponent {

  private AppComponent appComponent;
  private CommentContract.View view;

  private DaggerCommentComponent(Builder builder) {
    initialize(builder);
  }

  public static CommentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Constructs the model with the repository manager first, then sets its fields. Each
   * checkNotNull turns a null from the AppComponent into a NullPointerException carrying the
   * message shown.
   */
  private CommentModel getCommentModel() {
    return injectCommentModel(
        CommentModel_Factory.newCommentModel(
            Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * The model is built before the presenter because it is a constructor argument, alongside the
   * view stored at build time.
   */
  private CommentPersenter getCommentPersenter() {
    return injectCommentPersenter(
        CommentPersenter_Factory.newCommentPersenter(getCommentModel(), view));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  @Override
  public void inject(CommentDialog fragment) {
    injectCommentDialog(fragment);
  }

  private CommentModel injectCommentModel(CommentModel instance) {
    CommentModel_MembersInjector.injectMGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    CommentModel_MembersInjector.injectMApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CommentPersenter injectCommentPersenter(CommentPersenter instance) {
    CommentPersenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter is set through the injector of the BaseDialogFrgt base type, so the field being
   * filled belongs to that base dialog type.
   */
  private CommentDialog injectCommentDialog(CommentDialog instance) {
    BaseDialogFrgt_MembersInjector.injectMPresenter(instance, getCommentPersenter());
    return instance;
  }

  private static final class Builder implements CommentComponent.Builder {
    private AppComponent appComponent;

    private CommentContract.View view;

    private Builder() {}

    @Override
    public CommentComponent build() {
      // Both values are required; a missing one fails here rather than later inside inject().
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(CommentContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommentComponent(this);
    }

    @Override
    public Builder view(CommentContract.View view) {
      // Passing null throws a NullPointerException at once, so a null view never reaches build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
