// Stand-in for the transport runtime's SchedulerConfig.
package scheduling;

public final class SchedulerConfig {
}
