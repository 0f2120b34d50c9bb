/*
 * Maps an exception to a builder for its default loading message.
 */
package app.basic;

import com.lanravia.nargeel.loading.LoadingMessage;

public interface ExceptionMessageMapper {
    LoadingMessage.LoadingMessageBuilder getDefaultMessage(Exception exception);
}
