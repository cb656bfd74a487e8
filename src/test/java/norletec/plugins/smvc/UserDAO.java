/*
 * Binds AbstractDAO to User so Spring can inject a DAO for this entity.
 */
package norletec.plugins.smvc;

import norletec.plugins.smvc.dao.imp.AbstractDAO;

import org.springframework.stereotype.Repository;

@Repository
public class UserDAO extends AbstractDAO<User> {
}
