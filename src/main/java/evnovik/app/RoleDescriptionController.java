package evnovik.app;

/**
 * The full-screen guide of a role.
 */
public interface RoleDescriptionController {
    /**
     * Shows the guide of the role whose strings roleInfo holds.
     */
    void showRole(RoleInfo roleInfo);
}
