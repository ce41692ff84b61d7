package events

import fr.almefen.app.api.dto.GroupDTO

/**
 * What the group list asks its host to do.
 */
sealed class GroupListEvent {
    /** A group row was tapped: open that group's detail. */
    class Clicked(val group: GroupDTO) : GroupListEvent()
}
