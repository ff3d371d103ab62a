package shared.core.data.event;

/**
 * Posted on the EventBus when the server answers 503: the time (HH:mm) the maintenance ends, that
 * the service is under maintenance, and whether the end lies ahead.
 */
public class MaintenanceEvent {

    private final String time;
    private final boolean maintenance;
    private final boolean scheduled;

    public MaintenanceEvent(String time, boolean maintenance, boolean scheduled) {
        this.time = time;
        this.maintenance = maintenance;
        this.scheduled = scheduled;
    }

    public String getTime() {
        return time;
    }

    public boolean isMaintenance() {
        return maintenance;
    }

    public boolean isScheduled() {
        return scheduled;
    }
}
