package norletec.plugins.tool.common.impl;

/**
 * Empty class with no members.
 */
public class MailSender {
}
