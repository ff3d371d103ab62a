/*
 * Uploads image bytes through the repository chosen for the stored location country. It returns
 * the upload's progress as LiveData of a Resource holding the image URL.
 */
package kudo.mex.app.features.camera;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kudo.mex.app.base.AppPreferences;
import kudo.mex.app.data.RepositoryProvider;

import app.core.common.data.vo.Resource;

public class CameraViewModel extends ViewModel {

  private RepositoryProvider repository;
  private AppPreferences prefs;

  CameraViewModel(RepositoryProvider repository, AppPreferences prefs) {
    this.repository = repository;
    this.prefs = prefs;
  }

  LiveData<Resource<String>> upload(byte[] imageBytes) {
    // The country is read on each call, so a change in preferences applies to the next upload.
    return repository.getRepository(prefs.getLocationCountry()).uploadImage(imageBytes);
  }
}
