/*
 * Dagger module that maps ReportActivityContract.Model to ReportActivityModel, so any request for
 * that interface is served by that class.
 */
package com.pelvivel.shengka.video.module.message.di.module;

import com.pelvivel.shengka.video.module.message.contract.ReportActivityContract;
import com.pelvivel.shengka.video.module.message.model.ReportActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ReportActivityModule {
    @Binds
    abstract ReportActivityContract.Model bindReportActivityModel(ReportActivityModel model);
}
