// Stand-in for Fotoapparat's WhenDoneListener (io.fotoapparat.result), which is not served.
package io.fotoapparat.result;

public interface WhenDoneListener<T> {
  void whenDone(T it);
}
