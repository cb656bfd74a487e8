/*
 * Exercises the generic service and DAO against the database set up by context.xml, using the User
 * entity on t_user. Before each test the table is emptied and refilled with ann (30), bob (40) and
 * cid (30). Each test therefore starts from three rows, with ann and bob holding their new ids.
 * Criteria map keys are column names, optionally followed by an operator such as "id >" or "name
 * =".
 */
package norletec.plugins.smvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import norletec.plugins.smvc.service.IService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("context.xml")
public class DataAccessTest {

	@Resource
	private IService<User> userService;

	@Resource
	private UserDAO userDAO;

	/**
	 * Ids that save returned for the seeded rows; they change with every seed, so tests use these
	 * rather than fixed numbers.
	 */
	private int ann, bob;

	@Before
	public void seed() throws Exception {
		// Deletes every row with a positive id, clearing anything left by earlier tests.
		userService.delete("t_user", Collections.<String, Object> singletonMap("id >", 0));
		ann = userService.save(new User("ann", 30));
		bob = userService.save(new User("bob", 40));
		userService.save(new User("cid", 30));
	}

	@Test
	public void saveQueryUpdate() {
		User u = userService.query(ann);
		assertEquals("ann", u.getName());
		u.setAge(31);
		userService.update(u);
		assertEquals(31, userService.query(ann).getAge());
		userService.updateById("name", "anna", ann);
		assertEquals("anna", userService.query(ann).getName());
		userService.updateByPropAndPropVal("age", 50, "name", "bob");
		assertEquals(50, userService.query(bob).getAge());
		// A missing id gives null rather than an exception.
		assertNull(userService.query(-1));
	}

	@Test
	public void deletes() throws Exception {
		userService.delete(userService.query(ann));
		assertNull(userService.query(ann));
		userService.delete(bob);
		assertNull(userService.query(bob));
		int dan = userService.save(new User("dan", 1));
		userService.delete("t_user", dan);
		assertNull(userService.query(dan));
		Map<String, Object> where = new HashMap<String, Object>();
		where.put("name =", "cid");
		where.put("age =", 30);
		userService.delete("t_user", where);
		// ann, bob and dan are gone and the two-condition map removes cid, leaving the table
		// empty.
		assertEquals(0, userService.total());
	}

	/**
	 * Counts open database sessions in information_schema.sessions through a raw connection from
	 * the DAO. The connection is closed in finally, so each call leaves the count as it found it.
	 */
	private int sessions() throws Exception {
		Connection conn = userDAO.jdbcConn();
		try {
			ResultSet rs = conn.createStatement().executeQuery("select count(*) from information_schema.sessions");
			rs.next();
			return rs.getInt(1);
		} finally {
			conn.close();
		}
	}

	/**
	 * An equal count before and after shows that both failing deletes released their connections
	 * on the SQLException path. One delete names a missing table, the other a missing column.
	 */
	@Test
	public void failedDeletesCloseTheirConnection() throws Exception {
		int before = sessions();
		try {
			userService.delete("no_table", 1);
			fail();
		} catch (SQLException e) {
		}
		try {
			userService.delete("t_user", Collections.<String, Object> singletonMap("no_column =", 1));
			fail();
		} catch (SQLException e) {
		}
		assertEquals(before, sessions());
	}

	@Test
	public void listsAndPages() {
		assertEquals(3, userService.list().size());
		List<User> page = userService.list(1, 2);
		assertEquals(2, page.size());
		// Pages are 1-based and ordered by id descending: page 1 of size 2 holds the two newest
		// rows and page 2 the remaining one.
		assertTrue(page.get(0).getId() > page.get(1).getId());
		assertEquals(1, userService.list(2, 2).size());
		Map<String, Object> map = userService.map(2, 2);
		assertEquals(3, map.get("total"));
		assertEquals(1, ((List<?>) map.get("rows")).size());
		// Past the last page, map reports a total of 0 rather than 3.
		assertEquals(0, userService.map(3, 2).get("total"));
		assertEquals(3, userService.map().get("total"));
	}

	@Test
	public void criteria() {
		Map<String, Object> where = Collections.<String, Object> singletonMap("age", 30);
		assertEquals(2, userService.list(where).size());
		assertEquals(2, userService.total(where));
		assertEquals(1, userService.list(where, 2, 1).size());
		assertEquals("bob", userService.list("age", 40).get(0).getName());
		assertEquals(3, userService.total());
	}

	@Test
	public void uniqueness() {
		// The last argument is an id to exclude. With 0 nothing is excluded, so ann's name is
		// taken. Excluding ann's own id lets her keep it, but excluding bob's does not.
		assertFalse(userService.isUnique("name", "ann", 0));
		assertTrue(userService.isUnique("name", "ann", ann));
		assertFalse(userService.isUnique("name", "ann", bob));
		assertTrue(userService.isUnique("name", "zed", 0));
	}

	@Test
	public void projections() throws Exception {
		List<Object[]> rows = userService.list4Props("name", "age");
		assertEquals(3, rows.size());
		assertEquals(2, rows.get(0).length);
		// Each projected row is built through User's (int, String) constructor, so age stays at
		// its default 0.
		List<User> users = userService.list4Props(TransformerHelper.getTF(User.class, int.class, String.class), "id", "name");
		assertEquals(3, users.size());
		for (User u : users) {
			assertEquals(userService.query(u.getId()).getName(), u.getName());
			assertEquals(0, u.getAge());
		}
	}
}
