/*
 * Base for chat attachments; subclasses pass a type code and give a summary.
 */
package app.chat.attachment;

public abstract class BaseAttachment extends BaseAttachment2 {
  public BaseAttachment(int type) { this.type = type; }
  
  public abstract String getSummary();
}
