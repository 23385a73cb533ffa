/*
 * Writes and reads player violation records in the search_vl table through the shared
 * ConfigManager.sql connection. The blocking methods build SQL by concatenation, passing text
 * values through escape. Each async method wraps a blocking call in an Acceptor built with the
 * caller's Consumer and runs it on a shared thread pool. Inserts hold the class lock, so an insert
 * and the id lookup after it can run as one step.
 */
package me.jumper251.search.database;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.jumper251.search.anticheat.types.ModuleType;
import me.jumper251.search.config.ConfigManager;
import me.jumper251.search.player.PlayerData;
import me.jumper251.search.player.ViolationInfo;
import me.jumper251.search.player.ViolationLog;
import me.jumper251.search.utils.Acceptor;
import me.jumper251.search.utils.Consumer;
import me.jumper251.search.utils.LogUtils;

public class SQLManager {

	/**
	 * A cached pool starts threads as needed and reuses idle ones, so async calls do not wait
	 * behind each other.
	 */
	private static ExecutorService pool = Executors.newCachedThreadPool();

	public static void createLogTable() {
		// Inserts never set date, so its value comes from the column's default; id grows with each
		// insert, which getLastID relies on.
		ConfigManager.sql.update("CREATE TABLE IF NOT EXISTS search_vl (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(30), hacktype VARCHAR(100), strikes INT(255), vll DOUBLE, avg_ping INT(255), avg_tps DOUBLE, date TIMESTAMP)");
	}

	// Escapes a value for use inside a single-quoted SQL string literal
	private static String escape(String value) {
		// A null name is returned as is, so callers' concatenation writes the quoted literal
		// 'null'.
		if (value == null) {
			return null;
		}
		// For example, O'Neil becomes O''Neil and a\b becomes a\\b.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Synchronized on SQLManager.class, the same lock addAsyncLogGetID takes around its insert and
	 * lookup.
	 */
	public static synchronized void logAdd(String name, String hacktype, int strikes, double vll, int avgPing, double avgTps) {
		ConfigManager.sql.update("INSERT INTO search_vl (name,hacktype,strikes,vll,avg_ping,avg_tps) VALUES ('" + escape(name)
				+ "','" + escape(hacktype) + "','" + strikes + "','" + vll + "','" + avgPing + "','" + avgTps + "')");
	}

	/**
	 * Returns the newest id stored for the name, or -1 when none exists or the query fails;
	 * auto-increment ids make "highest id" the same as "latest insert".
	 */
	public static int getLastID(String name) {
		int lastId = -1;
		try {
			ResultSet rs = ConfigManager.sql.query(
					"SELECT id FROM search_vl WHERE name='" + escape(name) + "'" + " ORDER BY id DESC LIMIT 1");
			while (rs.next()) {
				lastId = rs.getInt(1);
			}
			return lastId;
		} catch (Exception err) {
			// A failure is only printed, so callers get -1 just as for a name with no rows.
			System.err.println(err);
		}
		return lastId;
	}

	public static void getLastIDAsync(String name, Consumer<Integer> consumer) {

		pool.execute(new Acceptor<Integer>(consumer) {
			@Override
			public Integer getValue() {
				return getLastID(name);
			}
		});
	}

	/**
	 * id is the primary key, so at most one row matches; the result is null when nothing matches
	 * or the query throws.
	 */
	public static ViolationLog getViolationLog(int id) {
		ViolationLog log = null;
		try {
			ResultSet rs = ConfigManager.sql.query("SELECT * FROM search_vl WHERE id='" + id + "'");
			while (rs.next()) {
				String name = rs.getString("name");
				String hacktype = rs.getString("hacktype");
				int strikes = rs.getInt("strikes");
				double vll = rs.getDouble("vll");
				int avgPing = rs.getInt("avg_ping");
				double avgTps = rs.getDouble("avg_tps");
				Timestamp date = rs.getTimestamp("date");

				// valueOf needs the stored hacktype to match a ModuleType constant name exactly;
				// otherwise it throws and the catch leaves null.
				log = new ViolationLog(id, name, ModuleType.valueOf(hacktype), strikes, vll, avgPing, avgTps, date);
			}
			return log;
		} catch (Exception err) {
			System.err.println(err);
		}
		return log;
	}

	public static void getViolationLogAsync(int id, Consumer<ViolationLog> consumer) {

		pool.execute(new Acceptor<ViolationLog>(consumer) {
			@Override
			public ViolationLog getValue() {
				return getViolationLog(id);
			}
		});
	}

	/**
	 * An exception from logAdd becomes FAILURE for the consumer rather than escaping on the pool
	 * thread.
	 */
	public static void addAsyncLog(String name, String hacktype, int strikes, double vll, int avgPing, double avgTps,
			Consumer<Result> consumer) {
		pool.execute(new Acceptor<Result>(consumer) {
			@Override
			public Result getValue() {
				try {
					logAdd(name, hacktype, strikes, vll, avgPing, avgTps);

					return Result.SUCCESS;
				} catch (Exception e) {
					e.printStackTrace();
					return Result.FAILURE;
				}
			}
		});
	}

	public static void addAsyncLog(PlayerData pd, ModuleType type) {
		ViolationInfo vli = pd.getViolationInfo();

		// The ViolationInfo getters run here on the calling thread, so the task stores the values
		// as they are at the time of the call.
		addAsyncLog(pd.getName(), type.toString(), vli.getStrikes(type), vli.getHighest(type), vli.getAveragePing(type),
				vli.getAverageTps(type), new Consumer<Result>() {
					@Override
					public void accept(Result result) {
						if (result == Result.FAILURE) {
							// A failed insert is only logged; nothing is retried.
							LogUtils.log("Error while adding ViolationLog");
						}

					}
				});

	}

	/**
	 * Unlike addAsyncLog(PlayerData, ModuleType), the ViolationInfo getters run later on the pool
	 * thread, so they read the values from when the task runs.
	 */
	public static void addAsyncLogGetID(PlayerData pd, ModuleType type, Consumer<Integer> consumer) {
		ViolationInfo vli = pd.getViolationInfo();
		pool.execute(new Acceptor<Integer>(consumer) {
			@Override
			public Integer getValue() {
				// Holds the lock that logAdd takes, so no other insert comes between this one and its id.
				synchronized (SQLManager.class) {
					logAdd(pd.getName(), type.toString(), vli.getStrikes(type), vli.getHighest(type),
							vli.getAveragePing(type), vli.getAverageTps(type));

					// If the lookup fails, the consumer receives -1.
					return getLastID(pd.getName());
				}
			}
		});
	}

	/**
	 * Returns up to 50 logs for the name, newest date first, an empty list when none exist, and
	 * null on any error rather than a partial list.
	 */
	public static List<ViolationLog> logGetAllByName(String name) {
		List<ViolationLog> logs = new ArrayList<>();
		try {
			ResultSet rs = ConfigManager.sql
					.query("SELECT * FROM search_vl WHERE name='" + escape(name) + "'" + " ORDER BY date DESC LIMIT 50");
			while (rs.next()) {
				int id = rs.getInt("id");
				String vlName = rs.getString("name");
				String hacktype = rs.getString("hacktype");
				int strikes = rs.getInt("strikes");
				double vll = rs.getDouble("vll");
				int avgPing = rs.getInt("avg_ping");
				double avgTps = rs.getDouble("avg_tps");
				Timestamp date = rs.getTimestamp("date");

				// One row with an unknown hacktype makes valueOf throw, so the whole call returns
				// null.
				logs.add(new ViolationLog(id, vlName, ModuleType.valueOf(hacktype), strikes, vll, avgPing, avgTps, date));

			}
			return logs;
		} catch (Exception err) {
			System.err.println(err);
		}
		return null;
	}

	public static void getPlayerLogs(String name, Consumer<List<ViolationLog>> consumer) {

		pool.execute(new Acceptor<List<ViolationLog>>(consumer) {
			@Override
			public List<ViolationLog> getValue() {
				return logGetAllByName(name);
			}
		});
	}
}
