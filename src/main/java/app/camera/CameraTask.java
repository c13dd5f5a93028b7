/*
 * Abstract camera base type whose constructor calls its superclass with 2 and then stores a result
 * and a config. LOG is the logger that both capture listeners write to.
 */
package app.camera;

import picture.SelectTabAction;

import logging.LoadingViewState;

import options.CameraConfig;

import app.delegates.ZenteToAgreementViewModel;

public abstract class CameraTask extends ZenteToAgreementViewModel {

	public static final LoadingViewState LOG = LoadingViewState.create(CameraTask.class.getSimpleName());

	public CameraTask(SelectTabAction result, CameraConfig config) {
		super(2);
		this.result = result;
		this.config = config;
	}

}
