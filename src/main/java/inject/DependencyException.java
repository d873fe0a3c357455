/*
 * Exception that carries only a message, which is passed to BaseException.
 */
package inject;

import base.BaseException;

public final class DependencyException extends BaseException {

  public DependencyException(String str) {
    super(str);
  }
}
