package fr.almefen.app.ui.mySpace.groups.fragments

import fr.almefen.app.api.dto.GroupDTO

/**
 * The user's groups as GroupsService.groupsView holds them, read by the group screens.
 */
typealias GroupsCollection = List<GroupDTO>

/** Every group, unfiltered. */
val GroupsCollection.all: List<GroupDTO>
    get() = this

/** The access codes of the group with this id; null when no group has it. */
operator fun GroupsCollection.get(groupId: Int?): List<String>? =
    find { it.groupInfo?.id == groupId }?.codes
